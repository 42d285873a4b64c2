/*
 * Runs on AsyncTask's worker thread: doInBackground decodes, thresholds and writes each page, then
 * onPostExecute hands the list over on the main thread. The result holds exactly one path per
 * input, at the same index, whichever branch a page takes.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import org.opencv.algorithm.OpenCVUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.tattoo.ai.TaggedCallback;

/**
 * Turns every scanned page into a clean black-and-white page (OpenCVUtils.threshold2) and writes
 * it as a JPEG into outputDir; the new paths, in page order, go to the callback's onSuccess. A page
 * that cannot be read keeps its original path.
 */
public final class ThresholdTask extends AsyncTask<Void, Void, ArrayList<String>> {
    private final String outputDir;
    private final TaggedCallback callback;
    private final List<?> images;

    public ThresholdTask(Context context, String outputDir, TaggedCallback callback, List<?> images) {
        this.outputDir = outputDir;
        this.callback = callback;
        this.images = images;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        File dir = new File(outputDir);
        // The mkdirs result is not checked; if the folder cannot be made, each write throws and
        // that page falls back to its source path.
        dir.mkdirs();
        ArrayList<String> result = new ArrayList<>();
        // One stamp is taken per run, so the pages are named stamp_0.jpg, stamp_1.jpg and so on,
        // with the page index in the name.
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < images.size(); i++) {
            String path = String.valueOf(images.get(i));
            Bitmap source = BitmapFactory.decodeFile(path);
            if (source == null) {
                result.add(path);
                continue;
            }
            Bitmap bw = OpenCVUtils.getInstance().threshold2(source);
            File out = new File(dir, stamp + "_" + i + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // The new path is added only once compress returns; an IOException from opening or
                // writing the file keeps the source path instead, so the list keeps its length.
                bw.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                result.add(out.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                result.add(path);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(ArrayList<String> paths) {
        if (callback != null) {
            callback.onSuccess(paths);
        }
    }
}
