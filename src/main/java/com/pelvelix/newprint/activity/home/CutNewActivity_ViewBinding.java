/*
 * Connects CutNewActivity's layout to its fields and routes taps on the close, recrop, rotate and
 * print views to its onClick. The constructor looks up each view by resource id and casts it to
 * the field's type, failing with the quoted description if the view is missing. The four clickable
 * views are kept so that unbind can detach their listeners. unbind clears the fields and may run
 * only once.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvelix.newprint.views.CropImageView;
import com.pelvelix.newprint.views.TextStrongView;

public class CutNewActivity_ViewBinding implements Unbinder {
  private CutNewActivity target;
  
  private View closeView;
  
  private View recropView;
  
  private View rotateView;
  
  private View printView;
  
  public CutNewActivity_ViewBinding(CutNewActivity target, View source) {
    this.target = target;
    target.cropImage = Utils.findRequiredViewAsType(source, 2131362084, "field 'cropImage'", CropImageView.class);
    target.cropImageStrong = Utils.findRequiredViewAsType(source, 2131362085, "field 'cropImageStrong'", TextStrongView.class);
    View view = Utils.findRequiredView(source, 2131363358, "field 'tv_close' and method 'onClick'");
    target.tv_close = Utils.castView(view, 2131363358, "field 'tv_close'", TextView.class);
    this.closeView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the next frame, so a quick
    // double tap does not close or toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            // onClick switches on the view's id, so each view bound here needs an id that matches
            // one of its cases.
            target.onClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, 2131363394, "field 'tv_recrop' and method 'onClick'");
    target.tv_recrop = Utils.castView(view, 2131363394, "field 'tv_recrop'", TextView.class);
    this.recropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
    target.tv_search = Utils.findRequiredViewAsType(source, 2131363399, "field 'tv_search'", ImageView.class);
    view = Utils.findRequiredView(source, 2131362568, "field 'iv_rote' and method 'onClick'");
    target.iv_rote = Utils.castView(view, 2131362568, "field 'iv_rote'", ImageView.class);
    this.rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
    // The print view has no field; it is looked up only to attach the listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, 2131362563, "method 'onClick'");
    this.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
  }
  
  /**
   * Clearing target first makes a second call take the throwing branch.
   */
  @Override
  public void unbind() {
    CutNewActivity cutNewActivity = this.target;
    if (cutNewActivity != null) {
      this.target = null;
      cutNewActivity.cropImage = null;
      cutNewActivity.cropImageStrong = null;
      cutNewActivity.tv_close = null;
      cutNewActivity.tv_recrop = null;
      cutNewActivity.tv_search = null;
      cutNewActivity.iv_rote = null;
      // The listeners hold the activity through target, so they are removed along with the field
      // references.
      this.closeView.setOnClickListener(null);
      this.closeView = null;
      this.recropView.setOnClickListener(null);
      this.recropView = null;
      this.rotateView.setOnClickListener(null);
      this.rotateView = null;
      this.printView.setOnClickListener(null);
      this.printView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
