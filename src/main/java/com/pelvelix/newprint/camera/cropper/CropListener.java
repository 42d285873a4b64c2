/*
 * Callback that receives the cropped Bitmap once a crop finishes.
 */
package com.pelvelix.newprint.camera.cropper;

import android.graphics.Bitmap;

public interface CropListener {

    void onFinish(Bitmap bitmap);
}
