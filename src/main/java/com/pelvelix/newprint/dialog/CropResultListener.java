package com.pelvelix.newprint.dialog;

/**
 * Told the path of the picture the crop screen saved (app.crop.CropResultCallback carries it back
 * from FreeCropActivity's result).
 */
public interface CropResultListener {
    void onCropResult(String path);
}
