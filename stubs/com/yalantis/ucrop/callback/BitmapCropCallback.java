package com.yalantis.ucrop.callback;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the uCrop fork's crop result callback (not served).
 */
public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onBitmapCropped(Bitmap bitmap);

    void onCropFailure(Throwable t);
}
