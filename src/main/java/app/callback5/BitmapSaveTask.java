/*
 * Writes a bitmap to a file on a background thread, optionally rotating and scaling it first. On
 * the main thread it then stores the saved file's path and pixel size in the template item of the
 * callback's fragment and refreshes that item in its adapter. The constructor settles the output
 * path and creates its parent folders. doInBackground encodes the image and returns the path, or
 * null on an I/O error, and onPostExecute consumes that result. The source bitmap is recycled once
 * a write is attempted, so callers must not draw it afterwards.
 */
package app.callback5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.image.filter.ImageTemplateItem;

import com.pelvelix.newprint.image.adapter.A4ImageTemplateAdapter;
import com.pelvelix.newprint.image.fragment.ImageTemplateFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import template.TemplateHolder;
import template.TemplateSaveCallback;

public final class BitmapSaveTask extends AsyncTask<Void, Void, String> {
    public final Bitmap bitmap;
    public final TemplateSaveCallback callback;
    public final String path;
    /**
     * Rotation in degrees, applied before any scaling; 0 leaves the image unrotated.
     */
    public final float rotation;
    /**
     * Scale factors per axis; 1 on both axes together with zero rotation skips the matrix copy,
     * and a zero factor on either axis drops scaling entirely.
     */
    public final float scaleX;
    public final float scaleY;
    /**
     * Always true, so doInBackground recycles the caller's bitmap in its finally block whether or
     * not encoding succeeded.
     */
    public final boolean recycleSource = true;

    public BitmapSaveTask(Context context, Bitmap bitmap, float rotation, float scaleX, float scaleY, String path, TemplateSaveCallback callback) {
        // A null or empty path falls back to a timestamped name such as IMAGE_<millis>.jpg in an
        // images folder under the app's external cache directory, so the default output is JPEG.
        if (TextUtils.isEmpty(path)) {
            this.path = context.getExternalCacheDir().getAbsolutePath() + File.separator + "images" + File.separator + "IMAGE_" + System.currentTimeMillis() + ".jpg";
        } else {
            this.path = path;
        }
        File file = new File(this.path);
        // Missing parent folders are created up front so the FileOutputStream in doInBackground
        // can open the file; a file already at the path is overwritten later.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(Void[] params) {
        boolean recycle = this.recycleSource;
        File file = new File(this.path);
        Bitmap bitmap = this.bitmap;
        // When the bitmap is null or already recycled nothing is written, yet the path below is
        // still returned.
        if (bitmap != null && !bitmap.isRecycled()) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                // With an identity transform the source is compressed directly, which avoids a
                // second full-size bitmap.
                if (this.rotation == 0.0f && this.scaleX == 1.0f && this.scaleY == 1.0f) {
                    // The format follows the path suffix only: a path ending in jpg gives JPEG,
                    // and anything else, including .jpeg, gives PNG; quality 100 matters only for
                    // JPEG.
                    if (this.path.endsWith("jpg")) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                } else {
                    Matrix matrix = new Matrix();
                    float rotation = this.rotation;
                    if (rotation != 0.0f) {
                        matrix.postRotate(rotation);
                    }
                    float scaleX = this.scaleX;
                    float scaleY = this.scaleY;
                    // Example: rotation 90 with scaleX 0.5 and scaleY 1 gives postRotate(90) then
                    // postScale(0.5, 1), so the 0.5 shrinks the horizontal axis of the already
                    // rotated image; a zero factor skips scaling but keeps the rotation.
                    if ((scaleX != 1.0f || scaleY != 1.0f) && scaleX != 0.0f && scaleY != 0.0f) {
                        matrix.postScale(scaleX, scaleY);
                    }
                    // Filtering is on for smoother resampling, and the copy is recycled right
                    // after compressing so only the source stays in memory until the finally
                    // block.
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (this.path.endsWith("jpg")) {
                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } else {
                        createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    createBitmap.recycle();
                }
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                if (recycle) {
                    bitmap.recycle();
                }
            }
        }
        return this.path;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String savedPath) {
        super.onPostExecute(savedPath);
        TemplateSaveCallback templateSaveCallback = this.callback;
        if (templateSaveCallback != null) {
            // A null result only closes the loading dialog; the template item keeps its previous
            // path and size.
            if (savedPath == null) {
                templateSaveCallback.holder.fragment.dismissLoadingDialog();
                return;
            }
            // Kind 1 and every other kind run the same steps.
            switch (templateSaveCallback.kind) {
                case 1: {
                    TemplateHolder templateHolder = templateSaveCallback.holder;
                    templateHolder.fragment.dismissLoadingDialog();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds only the image header is read and no pixel memory is
                    // allocated; if the file cannot be decoded, outWidth and outHeight stay -1 and
                    // are stored as such.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(savedPath, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    ImageTemplateFragment imageTemplateFragment = templateHolder.fragment;
                    ImageTemplateItem imageTemplateItem = imageTemplateFragment.templateItem;
                    imageTemplateItem.path = savedPath;
                    imageTemplateItem.width = width;
                    imageTemplateItem.height = height;
                    A4ImageTemplateAdapter a4ImageTemplateAdapter = imageTemplateFragment.adapter;
                    // A negative position means the item is not in the adapter, so no row is
                    // refreshed.
                    int itemPosition = a4ImageTemplateAdapter.getItemPosition(imageTemplateItem);
                    if (itemPosition >= 0) {
                        a4ImageTemplateAdapter.notifyItemChanged(itemPosition);
                        return;
                    }
                    return;
                }
                default: {
                    TemplateHolder templateHolder = templateSaveCallback.holder;
                    templateHolder.fragment.dismissLoadingDialog();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(savedPath, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    ImageTemplateFragment imageTemplateFragment = templateHolder.fragment;
                    ImageTemplateItem imageTemplateItem = imageTemplateFragment.templateItem;
                    imageTemplateItem.path = savedPath;
                    imageTemplateItem.width = width;
                    imageTemplateItem.height = height;
                    A4ImageTemplateAdapter a4ImageTemplateAdapter = imageTemplateFragment.adapter;
                    int itemPosition = a4ImageTemplateAdapter.getItemPosition(imageTemplateItem);
                    if (itemPosition >= 0) {
                        a4ImageTemplateAdapter.notifyItemChanged(itemPosition);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
