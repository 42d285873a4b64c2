package com.dorvivia.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to path off the main thread (JPEG for a ".jpg" path, else PNG), recycles it
 * afterwards when asked, and hands the path to the callback on the main thread (null when the
 * write failed).
 */
public class BitmapSaveTask extends AsyncTask<Void, Void, String> {
    public interface Callback {
        void onSaved(String path);
    }

    private final Bitmap bitmap;
    private final String path;
    private final boolean recycle;
    private final Callback callback;

    public BitmapSaveTask(Context context, Bitmap bitmap, String path, boolean recycle, Callback callback) {
        this.bitmap = bitmap;
        this.path = path;
        this.recycle = recycle;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(path.endsWith("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onPostExecute(String savedPath) {
        if (callback != null) {
            callback.onSaved(savedPath);
        }
    }
}
