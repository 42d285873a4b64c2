/*
 * Binds LabelStudyActivity: the constructor stores text_title in textTitle and gives btnLabelBasic
 * a ViewClickListener built from this binding and the activity. unbind clears both and throws
 * IllegalStateException if called twice.
 */
package com.pelvelix.newprint.activity.printer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class LabelStudyActivity_ViewBinding implements Unbinder {
  private LabelStudyActivity target;

  private View viewLabelBasic;

  public LabelStudyActivity_ViewBinding(final LabelStudyActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // btnLabelBasic gets no activity field; viewLabelBasic is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnLabelBasic, "method 'onViewClicked'");
    viewLabelBasic = view;
    view.setOnClickListener(new ViewClickListener(this,target));
  }

  @Override
  public void unbind() {
    LabelStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;

    viewLabelBasic.setOnClickListener(null);
    viewLabelBasic = null;
  }
}
