/*
 * Wires SignEditActivity's views after inflation. It looks up the title, counter and input by id
 * and attaches click listeners to back and save. It keeps those two views so unbind can detach
 * their listeners. unbind clears every assignment and may run only once.
 */
package com.pelvelix.newprint.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class SignEditActivity_ViewBinding implements Unbinder {
  private SignEditActivity target;

  private View backView;

  private View saveView;

  public SignEditActivity_ViewBinding(final SignEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or has the wrong type, so the layout must
    // contain all three views.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.edit_sign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'edit_sign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new SignEditBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    saveView = view;
    view.setOnClickListener(new SignEditSaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    SignEditActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text_title = null;
    target.tvTextNum = null;
    target.edit_sign = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
