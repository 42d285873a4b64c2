/*
 * When autofocus finishes, whether or not it succeeded, clears every pending message on the
 * preview's handler, marks focusing as over and asks the preview to redraw.
 */
package app.bitmap;

import android.hardware.Camera;

import com.dorvivia.common.camera.CameraPreview;

public final class AutoFocusListener implements Camera.AutoFocusCallback {

    public final CameraPreview preview;

    public AutoFocusListener(CameraPreview preview) {
        super();
        this.preview = preview;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        this.preview.handler.removeCallbacksAndMessages(null);
        this.preview.focusing = false;
        this.preview.postInvalidate();
    }
}
