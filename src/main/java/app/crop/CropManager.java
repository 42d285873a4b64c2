package app.crop;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Recognises the text in a cropped photo on the device (ML Kit) for the OCR entries of the home
 * screens. One instance per process; release() closes the recogniser and lets the next
 * getInstance build a new one.
 */
public final class CropManager {
    private static CropManager instance;
    private TextRecognizer recognizer;

    private CropManager() {
    }

    public static synchronized CropManager getInstance(Context context) {
        if (instance == null) {
            instance = new CropManager();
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
        if (bitmap == null) {
            callback.onScanError("bitmap is null");
            return;
        }
        if (recognizer == null) {
            recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        }
        recognizer.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener(text -> callback.onScanResult(joinBlocks(text)))
            .addOnFailureListener(e -> callback.onScanError(e.getMessage()));
    }

    public void crop(Bitmap bitmap, CropResultCallback callback) {
        process(bitmap, callback);
    }

    public void scan(Bitmap bitmap, CropResultCallback callback) {
        process(bitmap, callback);
    }

    public void cropImage(Bitmap bitmap, CropResultCallback callback) {
        process(bitmap, callback);
    }

    public synchronized void release() {
        if (recognizer != null) {
            recognizer.close();
            recognizer = null;
        }
        instance = null;
    }

    /** One line per recognised block; an image without text gives "". */
    private static String joinBlocks(Text text) {
        StringBuilder sb = new StringBuilder();
        for (Text.TextBlock block : text.getTextBlocks()) {
            sb.append(block.getText()).append('\n');
        }
        return sb.toString().trim();
    }
}
