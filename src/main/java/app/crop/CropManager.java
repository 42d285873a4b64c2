package app.crop;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelvelix.ocrsdk.IOCRRunCallback;
import com.pelvelix.ocrsdk.OCRManager;

/**
 * Reads the text of a photo for the screens that turn a shot into editable text. One instance
 * for the process; recognition runs in the OCR module (ML Kit) and the result comes back on the
 * callback. process, scan, crop and cropImage are the same call under the names the screens use.
 */
public final class CropManager {
    private static CropManager instance;
    private final OCRManager ocr;

    private CropManager(Context context) {
        this.ocr = OCRManager.getInstance(context);
    }

    public static synchronized CropManager getInstance(Context context) {
        if (instance == null) {
            instance = new CropManager(context);
        } else {
            // The recognition listeners bind to this caller's activity, not a stale one.
            OCRManager.getInstance(context);
        }
        return instance;
    }

    public static CropManager from(Context context) {
        return getInstance(context);
    }

    public static CropManager forActivity(Context context) {
        return getInstance(context);
    }

    public void process(Bitmap bitmap, CropResultCallback callback) {
        ocr.ocrProcessToText(bitmap, new IOCRRunCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onScanResult(result);
            }

            @Override
            public void onError(String error) {
                callback.onScanError(error);
            }
        });
    }

    public void scan(Bitmap bitmap, CropResultCallback callback) {
        process(bitmap, callback);
    }

    public void crop(Bitmap bitmap, CropResultCallback callback) {
        process(bitmap, callback);
    }

    public void cropImage(Bitmap bitmap, CropResultCallback callback) {
        process(bitmap, callback);
    }

    /** Closes the recognizer; the next call starts a fresh manager. */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance.ocr.close();
            instance = null;
        }
    }

    public void release() {
        releaseInstance();
    }
}
