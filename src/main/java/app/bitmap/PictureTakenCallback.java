/*
 * Hands each captured JPEG to an ImageSaveTask in mode 0, choosing the save directory and the
 * mirroring from the preview's state.
 */
package app.bitmap;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.dorvivia.common.camera.CameraPreview;

import java.io.File;

public final class PictureTakenCallback implements Camera.PictureCallback {

    public final CameraPreview preview;

    public PictureTakenCallback(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The default folder is stored back on the preview, so later shots reuse it.
        if (TextUtils.isEmpty(this.preview.sanBoxPath)) {
            File file = this.preview.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            this.preview.sanBoxPath = file.getAbsolutePath() + File.separatorChar + "sanbox";
        }
        // Compares the camera id with the front-facing constant, and a match turns on mirroring.
        boolean shouldMirror = this.preview.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
        ImageSaveTask task = new ImageSaveTask();
        task.data = data;
        task.path = this.preview.sanBoxPath;
        task.mirror = shouldMirror;
        task.listener = this.preview.cameraListener;
        // Uses the shared thread pool, so several saves can run at once instead of queuing on the
        // default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
