package app.device;

import com.pelvelix.newprint.camera.TakePhotosTypeActivity;

/**
 * Where CropRotateTask reports a cropped photo: the ID photo camera screen.
 */
public final class CropCallback {
    public final TakePhotosTypeActivity activity;

    public CropCallback(TakePhotosTypeActivity activity) {
        this.activity = activity;
    }
}
