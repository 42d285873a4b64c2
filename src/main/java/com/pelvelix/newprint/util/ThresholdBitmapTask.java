/*
 * Converts a list of image files to black and white on a background thread and hands the new file
 * paths to a callback on the main thread. The constructors chain into the last one, which copies
 * the input list, picks the output location and creates its parent folder. doInBackground decodes
 * each file, applies the isFlyod effect, a fixed threshold or an adaptive threshold through
 * OpenCVUtils, writes the result as a quality-100 JPEG named after the source file, and collects
 * the paths. onPostExecute passes that list on.
 */
package com.pelvelix.newprint.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.opencv.algorithm.OpenCVUtils;

public class ThresholdBitmapTask extends AsyncTask<Void, Void, ArrayList<String>> {

    private int threshold;
    private Callback callback;
    private String cacheDir;

    /**
     * Holds a copy of the caller's list, so later changes to that list do not affect the task.
     */
    private final List<String> list = new ArrayList<>();

    private boolean isFlyod;

    public ThresholdBitmapTask(Context context, String directory, Callback callback, List<String> list) {
        // Default threshold of 128, with isFlyod false.
        this(context, 128, directory, callback, list);
    }

    /**
     * 是否处理弗洛伊德效果
     */
    public ThresholdBitmapTask(Context context, boolean isFlyod, String directory, Callback callback, List<String> list) {
        // Passes threshold 0; with isFlyod false that value falls outside 1 to 255 and selects the
        // adaptive threshold.
        this(context, isFlyod, 0, directory, callback, list);
    }

    public ThresholdBitmapTask(Context context, int threshold, String directory, Callback callback, List<String> list) {
        this(context, false, threshold, directory, callback, list);
    }

    public ThresholdBitmapTask(Context context, boolean isFlyod, int threshold, String directory, Callback callback, List<String> list) {
        super();
        this.threshold = threshold;
        this.callback = callback;
        this.isFlyod = isFlyod;
        if (list != null)
            this.list.addAll(list);

        // The default is a path ending in an IMAGE_ file name under the external cache's images
        // folder; doInBackground uses it as the folder holding each output.
        if (TextUtils.isEmpty(directory)) {
            directory = context.getExternalCacheDir().getAbsolutePath() + File.separator + "images" + File.separator + "IMAGE_" + System.currentTimeMillis() + ".jpg";
        }
        this.cacheDir = directory;
        File file = new File(cacheDir);
        // Only the parent is created here; the folder itself is created per output in
        // doInBackground.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
    }

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (this.list != null) {
            for (String path : list) {
                File fileIn = new File(path);
                // decodeFile gives null for unreadable or non-image files; such entries are
                // skipped and add no path, so the result can be shorter than the input.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    Bitmap outmap = null;
                    if (isFlyod) {
                        outmap = OpenCVUtils.getInstance().getFlyodBitmap(bitmap);
                    } else {
                        // Threshold 128 uses the fixed threshold; 0 or 300 falls back to the
                        // adaptive one.
                        if (threshold >= 1 && threshold <= 255) {
                            outmap = OpenCVUtils.getInstance().threshold(bitmap, threshold);
                        } else {
                            outmap = OpenCVUtils.getInstance().adaptiveThreshold(bitmap);
                        }
                    }
                    // Recycled once converted, so only the output bitmap stays in memory while it
                    // is written.
                    bitmap.recycle();
                    // The output keeps the source file's name, so two inputs with the same name in
                    // different folders write the same file and the later one replaces the
                    // earlier.
                    File file = new File(cacheDir, fileIn.getName());
                    file.getParentFile().mkdirs();
                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        outmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        arrayList.add(file.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a write failure the source path goes into the result instead, so that
                        // image is still listed.
                        arrayList.add(path);
                    } finally {
                        try {
                            if (outputStream != null)
                                outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Recycled in finally, after the write attempt, whether it succeeded or
                        // not.
                        outmap.recycle();
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<String> strings) {
        super.onPostExecute(strings);
        if (callback != null) {
            callback.onResult(strings);
        }
    }

    public interface Callback {
        void onResult(ArrayList<String> pics);
    }
}
