/*
 * Connects CropActivity's view fields and click listeners to the inflated layout, and undoes this
 * in a(). The constructor looks each view up from source and keeps every clickable view in a field
 * so a() can later detach its listener. a() may run only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in a(), which is what makes a repeated call throw.
   */
  private CropActivity target;

  /**
   * This field and the three below it are kept only so a() can remove the listener set on each
   * view.
   */
  private View editCompleteView;

  private View searchView;

  private View rotateView;

  private View closeView;

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // cropImage, tvTip and iv_rote only fill fields. tv_edit_complete, tv_search and layoutRotate
    // also get listeners. layoutClose gets a listener but no field on the activity.
    target.cropImage = c_2.b(source, R.id.cropImage, "field 'cropImage'", CropImageView.class);
    target.tvTip = c_2.b(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = c_2.a(source, R.id.tv_edit_complete, "field 'tv_edit_complete' and method 'onClick'");
    target.tv_edit_complete = c_2.a(view, R.id.tv_edit_complete, "field 'tv_edit_complete'", TextView.class);
    editCompleteView = view;
    // Each listener is built with both this binding and the activity.
    view.setOnClickListener(new CropEditCompleteListener(this, target));
    view = c_2.a(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = c_2.a(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new CropSearchListener(this, target));
    target.iv_rote = c_2.b(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
    view = c_2.a(source, R.id.layoutRotate, "field 'layoutRotate' and method 'onClick'");
    target.layoutRotate = c_2.a(view, R.id.layoutRotate, "field 'layoutRotate'", LinearLayout.class);
    rotateView = view;
    view.setOnClickListener(new CropRotateListener(this, target));
    view = c_2.a(source, R.id.layoutClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new CropCloseListener(this, target));
  }

  /**
   * Marks the binding cleared by nulling target, clears every view field it filled on the
   * activity, then detaches each listener it set.
   */
  @Override
  public void a() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImage = null;
    target.tvTip = null;
    target.tv_edit_complete = null;
    target.tv_search = null;
    target.iv_rote = null;
    target.layoutRotate = null;

    // Listeners, which were built holding the activity, are removed before the view references are
    // dropped, so the views stop referring to them.
    editCompleteView.setOnClickListener(null);
    editCompleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
