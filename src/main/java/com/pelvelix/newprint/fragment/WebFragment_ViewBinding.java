/*
 * Binds a WebFragment's progressbar and webview fields from its layout, and nulls them again on
 * unbind. A second unbind throws because target has already been cleared.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.pelvelix.newprint.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.progressbar = c_2.b(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.webview = c_2.b(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.webview = null;
  }

}
