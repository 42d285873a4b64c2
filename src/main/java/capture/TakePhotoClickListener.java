package capture;

import android.view.View;

import com.pelvelix.newprint.camera.TakePhotosActivity;

/**
 * Buttons of the camera screen: 0 shutter, 1 torch, 2 pick from the album, 3 switch between back
 * and front camera, 4 close.
 */
public final class TakePhotoClickListener implements View.OnClickListener {
    private final TakePhotosActivity activity;
    private final int action;

    public TakePhotoClickListener(TakePhotosActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // A second tap while a capture is pending is ignored.
                if (!activity.cameraPreview.capturing) {
                    activity.cameraPreview.takePhoto();
                }
                break;
            case 1:
                activity.cameraPreview.toggleTorch();
                break;
            case 2:
                activity.cameraHelper.pick(new TakePhotoResultListener(activity, 2));
                break;
            case 3: {
                // The surface is rebuilt so the other camera opens.
                activity.cameraPreview.cameraId = activity.cameraPreview.cameraId == 0 ? 1 : 0;
                activity.cameraPreview.setVisibility(View.GONE);
                activity.cameraPreview.setVisibility(View.VISIBLE);
                break;
            }
            default:
                activity.finish();
                break;
        }
    }
}
