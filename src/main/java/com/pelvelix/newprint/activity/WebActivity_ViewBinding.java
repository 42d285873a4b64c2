/*
 * Wires WebActivity to its layout: the constructor looks up each view under source, stores it in
 * the activity's package-private fields and puts click listeners on image_right and image_left.
 * unbind reverses this by nulling the fields and detaching both listeners, and it may run only
 * once.
 */
package com.pelvelix.newprint.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewImageRight;

  private View viewImageLeft;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.frame_title = Utils.b(source, R.id.frame_title, "field 'frame_title'", RelativeLayout.class);
    target.text_title = Utils.b(source, R.id.text_title, "field 'text_title'", TextView.class);
    // findRequiredView fails with an error quoting this description when the id is missing, so a
    // layout without image_right cannot be bound.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'OnClick'");
    target.image_right = Utils.a(view, R.id.image_right, "field 'image_right'", ImageView.class);
    // The listener-bearing views are kept here so unbind can detach their listeners after the
    // activity's fields are nulled.
    viewImageRight = view;
    view.setOnClickListener(new WebActivityRightClickListener(this, target));
    target.progressbar = Utils.b(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.webview = Utils.b(source, R.id.webview, "field 'webview'", WebView.class);
    // image_left has no field in WebActivity; it is looked up only to receive a listener.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'OnClick'");
    viewImageLeft = view;
    view.setOnClickListener(new WebActivityLeftClickListener(this, target));
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_title = null;
    target.text_title = null;
    target.image_right = null;
    target.progressbar = null;
    target.webview = null;

    viewImageRight.setOnClickListener(null);
    viewImageRight = null;
    viewImageLeft.setOnClickListener(null);
    viewImageLeft = null;
  }
}
