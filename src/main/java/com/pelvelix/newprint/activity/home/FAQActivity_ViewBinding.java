/*
 * Binds FAQActivity's title field by resource id and attaches a debounced listener to the back
 * view that calls onViewClicked. The back view is kept only so that unbind can detach its
 * listener. unbind also clears the title field and throws if it is called a second time.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  private View backView;

  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    this.target = target;
    target.textTitle = Utils.findRequiredViewAsType(source, 2131363226, "field 'textTitle'", TextView.class);
    View view = Utils.findRequiredView(source, 2131362355, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            // The clicked view is not passed on, since onViewClicked takes no argument.
            target.onViewClicked();
          }
        });
  }

  @Override
  public void unbind() {
    FAQActivity faqActivity = this.target;
    if (faqActivity != null) {
      this.target = null;
      faqActivity.textTitle = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
