/*
 * Crops and rotates an image file in the background and writes the result back over the same path
 * as a JPEG. The work in doInBackground decodes the file, cuts out the rectangle, rotates it,
 * writes the result to a sibling ".tmp" file and then renames that over the original. The callback
 * is called with the original path on success and on every failure. So callers cannot tell from
 * the callback whether the file changed.
 */
package com.pelvelix.newprint.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageTask extends AsyncTask<Void, Void, String> {
    private String path;
    private Rect rect;
    private int rotateAngle;
    private Callback callback;

    public CropImageTask(String path, Rect rect, int rotateAngle, Callback callback) {
        this.path = path;
        this.rect = rect;
        this.rotateAngle = rotateAngle;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // With no path or no crop rectangle there is nothing to do, and the path goes back
        // untouched.
        if (TextUtils.isEmpty(path) || rect == null) return path;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || bitmap.isRecycled()
                || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateAngle);
        // The rect is in the decoded bitmap's unrotated pixel coordinates; the rotation is applied
        // to the cropped region, so a 90 degree turn swaps its width and height. Android's
        // createBitmap throws if the rect reaches outside the source.
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
        // createBitmap may hand back the source itself when nothing changes
        if (result != bitmap) {
            bitmap.recycle();
        }
        File file = new File(path);
        // Writing to a temporary file first leaves the original image intact if compression or the
        // write fails partway.
        File tmp = new File(path + ".tmp");
        boolean written = false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tmp);
            // JPEG at quality 100 is always used, even when the source was a PNG, while the file
            // name keeps its old extension.
            if (result.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                written = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // A failed close may mean buffered bytes never reached disk, so the temporary
                    // file is treated as unwritten.
                    written = false;
                    e.printStackTrace();
                }
            }
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
        }
        // The rename runs only after a complete write; if it fails, the temporary file is removed
        // and the original stays as it was.
        if (!written || !tmp.renameTo(file)) {
            tmp.delete();
        }
        return path;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // onPostExecute runs on the main thread, so the callback may touch the UI directly.
        if (callback != null) callback.onResult(s);
    }

    public interface Callback {
        void onResult(String path);
    }
}
