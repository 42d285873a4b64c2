/*
 * Shared singleton that runs ML Kit Chinese text recognition on a bitmap and delivers the text
 * through an IOCRRunCallback. getInstance stores the caller's context on every call, and
 * ocrProcessToText creates the recognizer on first use, then registers success, failure and cancel
 * listeners scoped to that activity, which Play Services removes when the activity stops. Results
 * arrive asynchronously, after ocrProcessToText has returned. close releases the recognizer and
 * clears the context; a later getInstance and ocrProcessToText set up fresh ones.
 */
package com.pelvelix.ocrsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

public class OCRManager {
    public static final String TAG = "OcrManager";

    private static OCRManager instance = null;
    private Context appContext;

    /**
     * Each caller's context replaces the previous one. It must be an
     * Activity, because the listeners cast it.
     */
    public static  synchronized  OCRManager getInstance(Context appContext) {
        if (instance == null) {
            instance = new OCRManager();
        }
        instance.init(appContext);
        return instance;
    }

    private void init(Context appContext) {
        this.appContext = appContext;
    }


    private TextRecognizer textRecognizer;

    public void ocrProcessToText(Bitmap bitmap, IOCRRunCallback callback){
        // Rotation 0 treats the bitmap as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        // The recognizer is created once and reused until close().
        if (textRecognizer == null) {
            textRecognizer = TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());
        }
        Task<Text> task = textRecognizer.process(image)
                .addOnSuccessListener((Activity)appContext, new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text text) {
                        StringBuilder sb = new StringBuilder();
                        // Blocks are joined with newlines and the trailing newline trimmed: blocks
                        // "A" and "B" give "A\nB", and no blocks give an empty string.
                        for (Text.TextBlock textBlock:text.getTextBlocks()) {
                            sb.append(textBlock.getText()).append("\n");
                        }
                        Log.i(TAG, "success "+sb.toString().trim());
                        callback.onSuccess(sb.toString().trim());
                    }
                })
                .addOnFailureListener((Activity)appContext, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "error "+e.getMessage());
                        callback.onError(e.getMessage());
                    }
                })
                .addOnCanceledListener((Activity)appContext, new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        // Cancellation is only logged; neither callback method is called.
                        Log.e(TAG, "onCanceled ");
                    }
                });
        // Logs the task object at once, before any result exists.
        Log.i(TAG, "success "+task.toString());
    }



    public void close(){
        if(textRecognizer != null){
            textRecognizer.close();
            textRecognizer = null;
            // The context is cleared only when a recognizer existed; close before any recognition
            // keeps it.
            appContext = null;
        }
    }
}
