/*
 * Connects CameraActivity to its layout: the constructor stores nine views in the activity's
 * fields and puts click listeners on takePicture, close, btnCameraLight and pic, keeping those
 * four views for unbind. unbind may run once; it nulls the fields and detaches the listeners.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.CameraLineView;
import com.pelvelix.newprint.views.CameraPreview;
import com.pelvelix.newprint.views.FocusView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked first there, so a second unbind throws.
   */
  private CameraActivity target;

  private View viewTakePicture;

  private View viewClose;

  private View viewCameraLight;

  private View viewPic;

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.cameraPreview = Utils.b(source, R.id.cameraPreview, "field 'cameraPreview'", CameraPreview.class);
    target.focusView = Utils.b(source, R.id.focusView, "field 'focusView'", FocusView.class);
    // findRequiredView fails with this description if the id is missing; CameraActivity.initData
    // later replaces this view's listener with the activity itself.
    view = Utils.findRequiredView(source, R.id.takePicture, "field 'takePicture' and method 'onClick'");
    target.takePicture = Utils.a(view, R.id.takePicture, "field 'takePicture'", ImageView.class);
    viewTakePicture = view;
    view.setOnClickListener(new CameraTakePictureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.a(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new CameraCloseClickListener(this, target));
    // The ids iv_portroit_text and iv_land_text differ from the field names ivPortroitText and
    // ivLandText.
    target.ivPortroitText = Utils.b(source, R.id.iv_portroit_text, "field 'ivPortroitText'", ImageView.class);
    target.ivLandText = Utils.b(source, R.id.iv_land_text, "field 'ivLandText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCameraLight, "field 'btnCameraLight' and method 'onClick'");
    target.btnCameraLight = Utils.a(view, R.id.btnCameraLight, "field 'btnCameraLight'", ImageView.class);
    viewCameraLight = view;
    view.setOnClickListener(new CameraLightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.a(view, R.id.pic, "field 'pic'", ImageView.class);
    viewPic = view;
    view.setOnClickListener(new CameraPicClickListener(this, target));
    target.cropImage = Utils.b(source, R.id.cropImage, "field 'cropImage'", CameraLineView.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreview = null;
    target.focusView = null;
    target.takePicture = null;
    target.close = null;
    target.ivPortroitText = null;
    target.ivLandText = null;
    target.btnCameraLight = null;
    target.pic = null;
    target.cropImage = null;

    // Detaching goes through the stored views because the activity's fields were nulled above; for
    // takePicture this clears whatever listener initData set.
    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCameraLight.setOnClickListener(null);
    viewCameraLight = null;
    viewPic.setOnClickListener(null);
    viewPic = null;
  }
}
