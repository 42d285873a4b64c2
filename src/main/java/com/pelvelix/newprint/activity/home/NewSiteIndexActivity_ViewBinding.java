/*
 * Binds NewSiteIndexActivity's title, right-hand title text, search field, add button and list
 * through ButterKnife. It wires click listeners to the right text, the add button and the back
 * view. unbind nulls the five fields, detaches the three listeners and throws if called a second
 * time.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class NewSiteIndexActivity_ViewBinding implements Unbinder {
  private NewSiteIndexActivity target;

  private View view2131363212;

  private View view2131361912;

  private View view2131362355;

  public NewSiteIndexActivity_ViewBinding(final NewSiteIndexActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // text_right and add_group are both fields and click targets, so each found view is stored on
    // the activity and also kept here for unbind; their descriptions name manage and addGroupBtn.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'manage'");
    target.text_right = Utils.a(view, R.id.text_right, "field 'text_right'", TextView.class);
    view2131363212 = view;
    view.setOnClickListener(new ManageClick(this, target));
    target.editWeb = Utils.b(source, R.id.editWeb, "field 'editWeb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_group, "field 'addGroup' and method 'addGroupBtn'");
    target.addGroup = Utils.a(view, R.id.add_group, "field 'addGroup'", ImageView.class);
    view2131361912 = view;
    view.setOnClickListener(new AddGroupClick(this, target));
    target.mRecyclerView = Utils.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    view2131362355 = view;
    view.setOnClickListener(new SearchBackClick(this, target));
  }

  @Override
  public void unbind() {
    NewSiteIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.text_right = null;
    target.editWeb = null;
    target.addGroup = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references drop, since each one was created with the
    // activity.
    view2131363212.setOnClickListener(null);
    view2131363212 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131362355.setOnClickListener(null);
    view2131362355 = null;
  }
}
