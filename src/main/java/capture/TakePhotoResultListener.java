package capture;

import android.content.Intent;

import com.pelvelix.newprint.camera.TakePhotosActivity;

import java.util.ArrayList;

import app.picker.ImageInfo;
import app.picker.PickCallback;
import app.result.ActivityResultListener;

/**
 * Results reaching the camera screen: kinds 0 and 1 a cropped photo (the "path" extra of the
 * crop screen), kind 2 a photo picked from the album, which goes the way of a taken one.
 */
public final class TakePhotoResultListener implements ActivityResultListener, PickCallback {
    private final TakePhotosActivity activity;
    private final int kind;

    public TakePhotoResultListener(TakePhotosActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResultOK(Intent data) {
        if (data != null && data.getStringExtra("path") != null) {
            activity.returnResult(data.getStringExtra("path"));
        }
    }

    @Override
    public void onResultCanceled(Intent data) {
    }

    @Override
    public void onResult(ArrayList<ImageInfo> list) {
        if (list != null && !list.isEmpty() && list.get(0).path != null) {
            activity.onPhotoTaken(list.get(0).path);
        }
    }

    @Override
    public void onCancel() {
    }
}
