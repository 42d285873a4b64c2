/*
 * Binds MyDeviceInfoActivity's views and click handling. The constructor looks up each required
 * view by id and writes it into the activity's package-visible fields. It also gives six clickable
 * views a DebouncingOnClickListener that forwards every click to target.OnClick, which then
 * switches on the view id. unbind reverses all of this. It clears the activity's fields, removes
 * the six listeners through the references kept here and drops the target, so the bound views are
 * no longer held.
 */
package com.pelvelix.newprint.activity.printer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind and serves as the marker that the bindings were cleared.
   */
  private MyDeviceInfoActivity target;

  /**
   * These six references exist only so that unbind can detach the click listeners. Some of these
   * views, such as back_img and settings, have no field on the activity.
   */
  private View viewFramePaperWidth;

  private View viewBackImg;

  private View viewSettings;

  private View viewBtnShutdown;

  private View viewBtnThickness;

  private View viewTestPrint;

  public MyDeviceInfoActivity_ViewBinding(final MyDeviceInfoActivity target, View source) {
    this.target = target;

    // The same local is reused for each view that needs a click listener.
    View view;
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_right = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'text_right'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_electrical = Utils.findRequiredViewAsType(source, R.id.text_electrical, "field 'text_electrical'", TextView.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    target.text_shutdown = Utils.findRequiredViewAsType(source, R.id.text_shutdown, "field 'text_shutdown'", TextView.class);
    target.text_thickness = Utils.findRequiredViewAsType(source, R.id.text_thickness, "field 'text_thickness'", TextView.class);
    // A single lookup serves both as the activity's framePaperWidth field and as the view that
    // gets the listener. castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.frame_paper_width, "field 'framePaperWidth' and method 'OnClick'");
    target.framePaperWidth = Utils.castView(view, R.id.frame_paper_width, "field 'framePaperWidth'", RelativeLayout.class);
    viewFramePaperWidth = view;
    // Every listener calls the same OnClick method. The debouncing base class sits between the tap
    // and doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.textPaperWidth = Utils.findRequiredViewAsType(source, R.id.text_paper_width, "field 'textPaperWidth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The settings view is bound only for clicks. Its id goes to OnClick like the others.
    view = Utils.findRequiredView(source, R.id.settings, "method 'OnClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shutdown, "method 'OnClick'");
    viewBtnShutdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thickness, "method 'OnClick'");
    viewBtnThickness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_print, "method 'OnClick'");
    viewTestPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDeviceInfoActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, while a local copy is still used to null the fields.
    this.target = null;

    target.text_title = null;
    target.text_right = null;
    target.text_name = null;
    target.text_electrical = null;
    target.text_number = null;
    target.text_version = null;
    target.text_shutdown = null;
    target.text_thickness = null;
    target.framePaperWidth = null;
    target.textPaperWidth = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    viewFramePaperWidth.setOnClickListener(null);
    viewFramePaperWidth = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewBtnShutdown.setOnClickListener(null);
    viewBtnShutdown = null;
    viewBtnThickness.setOnClickListener(null);
    viewBtnThickness = null;
    viewTestPrint.setOnClickListener(null);
    viewTestPrint = null;
  }
}
