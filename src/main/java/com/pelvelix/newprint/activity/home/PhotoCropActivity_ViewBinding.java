/*
 * Binds PhotoCropActivity's cropImage and cropImageStrong through ButterKnife and attaches
 * listeners to the cancel, reset and confirm buttons. Each button's description names onClick,
 * which branches on the view id. unbind clears the two fields, removes the three listeners and
 * throws if called twice.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.CropImageView;
import com.pelvelix.newprint.views.TextStrongView;

public class PhotoCropActivity_ViewBinding implements Unbinder {
  private PhotoCropActivity target;

  private View view2131362258;

  private View view2131363396;

  private View view2131362259;

  public PhotoCropActivity_ViewBinding(final PhotoCropActivity target, View source) {
    this.target = target;

    View view;
    target.cropImage = Utils.b(source, R.id.cropImage, "field 'cropImage'", CropImageView.class);
    target.cropImageStrong = Utils.b(source, R.id.cropImageStrong, "field 'cropImageStrong'", TextStrongView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    view2131362258 = view;
    view.setOnClickListener(new CropCancelClick(this, target));
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    view2131363396 = view;
    view.setOnClickListener(new CropResetClick(this, target));
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    view2131362259 = view;
    view.setOnClickListener(new CropConfirmClick(this, target));
  }

  @Override
  public void unbind() {
    PhotoCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImage = null;
    target.cropImageStrong = null;

    // Listeners are removed before the references are dropped because each was built with the
    // activity.
    view2131362258.setOnClickListener(null);
    view2131362258 = null;
    view2131363396.setOnClickListener(null);
    view2131363396 = null;
    view2131362259.setOnClickListener(null);
    view2131362259 = null;
  }
}
