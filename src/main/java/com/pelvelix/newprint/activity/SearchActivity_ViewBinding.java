/*
 * Binds SearchActivity's views and clicks. image_print, frameBottom, textTitle and text_right
 * become activity fields, and five views get listeners built with this binding and the target.
 * Those five views are kept in private fields so unbind can detach their listeners, and
 * findRequiredView throws if any of their ids is missing.
 */
package com.pelvelix.newprint.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewImagePrint;

  private View viewTextRight;

  private View viewBack;

  private View viewWebBack;

  private View viewWebForward;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // image_print is bound from the id image_right and stored as a plain View; it is the anchor
    // the activity uses to place its popup.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_print' and method 'OnClick'");
    target.image_print = view;
    viewImagePrint = view;
    view.setOnClickListener(new SearchPrintIconClickListener(this, target));
    target.frameBottom = Utils.b(source, R.id.frameBottom, "field 'frameBottom'", RelativeLayout.class);
    target.textTitle = Utils.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'OnClick'");
    target.text_right = Utils.a(view, R.id.text_right, "field 'text_right'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new SearchTextRightClickListener(this, target));
    // The description for image_back names both OnClick and onViewClicked, and in the activity
    // both of them finish for this id.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'OnClick' and method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new SearchBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textBack, "method 'OnClick'");
    viewWebBack = view;
    view.setOnClickListener(new SearchWebBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textForward, "method 'OnClick'");
    viewWebForward = view;
    view.setOnClickListener(new SearchWebForwardClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second call throws. Otherwise the four activity fields are nulled before each of the five
    // stored views is detached and dropped.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_print = null;
    target.frameBottom = null;
    target.textTitle = null;
    target.text_right = null;

    viewImagePrint.setOnClickListener(null);
    viewImagePrint = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
    viewWebForward.setOnClickListener(null);
    viewWebForward = null;
  }
}
