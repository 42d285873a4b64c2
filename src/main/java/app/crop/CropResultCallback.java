package app.crop;

/**
 * Result of CropManager's text recognition: the recognised text, or an error message.
 */
public interface CropResultCallback {
    void onScanResult(String result);

    void onScanError(String errorMsg);
}
