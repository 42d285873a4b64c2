package app.crop;

/**
 * Outcome of CropManager recognising the text in a cropped image.
 */
public interface CropResultCallback {
    void onScanResult(String result);

    void onScanError(String errorMsg);
}
