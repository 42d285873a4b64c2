/*
 * Binds CutActivity's views and click listeners from the inflated layout and releases them in a().
 * Each clickable view is kept in a field so a() can detach its listener. A second call to a()
 * finds target null and throws IllegalStateException.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.CropImageView;
import com.pelvelix.newprint.views.TextStrongView;

public class CutActivity_ViewBinding implements Unbinder {
  private CutActivity target;

  private View closeView;

  private View searchView;

  private View rotateView;

  private View nextView;

  public CutActivity_ViewBinding(final CutActivity target, View source) {
    this.target = target;

    View view;
    // cropImage and cropImageStrong only fill fields. tv_close, tv_search and iv_rote get both a
    // field and a listener. layoutNext gets only a listener.
    target.cropImage = c_2.b(source, R.id.cropImage, "field 'cropImage'", CropImageView.class);
    target.cropImageStrong = c_2.b(source, R.id.cropImageStrong, "field 'cropImageStrong'", TextStrongView.class);
    view = c_2.a(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = c_2.a(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    closeView = view;
    // Each listener is built with both this binding and the activity.
    view.setOnClickListener(new CutCloseListener(this, target));
    view = c_2.a(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = c_2.a(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new CutSearchListener(this, target));
    view = c_2.a(source, R.id.iv_rote, "field 'iv_rote' and method 'onClick'");
    target.iv_rote = c_2.a(view, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
    rotateView = view;
    view.setOnClickListener(new CutRotateListener(this, target));
    view = c_2.a(source, R.id.layoutNext, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new CutNextListener(this, target));
  }

  /**
   * Nulls target first so the binding counts as cleared, then clears the activity's view fields
   * and removes each listener before dropping its view.
   */
  @Override
  public void a() {
    CutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImage = null;
    target.cropImageStrong = null;
    target.tv_close = null;
    target.tv_search = null;
    target.iv_rote = null;

    closeView.setOnClickListener(null);
    closeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
