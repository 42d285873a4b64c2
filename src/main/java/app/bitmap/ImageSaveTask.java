/*
 * Writes an image to storage on a background thread and reports the resulting path, or null, on
 * the main thread. In mode 0 the caller fills the public fields after the no-argument constructor
 * and then executes the task. That mode reads the EXIF orientation from raw camera JPEG bytes,
 * rotates and optionally mirrors the decoded bitmap, and writes a timestamped JPEG inside the
 * directory held in path. In mode 1 the constructor sets everything, and an in-memory bitmap is
 * written to the exact file held in path. onPostExecute casts listener according to mode.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import app.callback5.FilePathCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageSaveTask extends AsyncTask<Void, Void, String> {

    // 0: save camera JPEG bytes; 1: save a Bitmap
    public final int mode;
    /**
     * Mode 0 treats this as a directory that receives a generated file name; mode 1 treats it as
     * the full target file path.
     */
    public String path;
    // byte[] in mode 0, Bitmap in mode 1
    public Object data;
    // SavedPathCallback in mode 0, FilePathCallback in mode 1
    public Object listener;
    // mode 0: mirror the photo; mode 1: recycle the bitmap after saving
    public boolean mirror;

    /**
     * Leaves data, path, listener and mirror for the caller to assign before execution; listener
     * must be a SavedPathCallback or null, or onPostExecute's cast throws.
     */
    public ImageSaveTask() {
        mode = 0;
    }

    /**
     * An empty path becomes IMAGE_<millis>.jpg under the external cache's images folder, and
     * missing parent folders are created here on the calling thread.
     */
    public ImageSaveTask(Context context, Bitmap bitmap, String path, boolean recycle, FilePathCallback callback) {
        mode = 1;
        if (TextUtils.isEmpty(path)) {
            String cacheDir = context.getExternalCacheDir().getAbsolutePath();
            String separator = File.separator;
            this.path = cacheDir + separator + "images" + separator + "IMAGE_" + System.currentTimeMillis() + ".jpg";
        } else {
            this.path = path;
        }
        File target = new File(this.path);
        if (!target.exists()) {
            target.getParentFile().mkdirs();
        }
        this.data = bitmap;
        this.listener = callback;
        this.mirror = recycle;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Returns the path even when the bitmap was null or recycled, and null when writing failed.
        if (mode != 0) {
            boolean recycle = this.mirror;
            File target = new File(this.path);
            Bitmap source = (Bitmap) this.data;
            if (source != null && !source.isRecycled()) {
                OutputStream out = null;
                try {
                    out = new FileOutputStream(target);
                    boolean written;
                    // The suffix picks the format: a name ending in jpg gets JPEG, and anything
                    // else, including .jpeg, gets PNG, both at quality 100.
                    if (this.path.endsWith("jpg")) {
                        written = source.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } else {
                        written = source.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    if (!written) {
                        return null;
                    }
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Recycling sits in finally, so the bitmap is released whether or not the
                    // write succeeded.
                    if (recycle) {
                        source.recycle();
                    }
                }
            }
            return this.path;
        }

        byte[] bytes = (byte[]) data;
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        ExifInterface exif;
        // Stays 0 if the EXIF data can't be read, and the image is then saved without rotation.
        int degree = 0;
        try {
            exif = new ExifInterface(stream);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    // With mirroring, ROTATE_90 yields 270, and the matrix below then rotates by
                    // (270 + 180) % 360 = 90 after the flip.
                    degree = mirror ? 270 : 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = mirror ? 90 : 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Bitmap rotateBitmap = null;
        if (mirror) {
            Matrix transform = new Matrix();
            transform.postScale(-1.0f, 1.0f);
            // postScale followed by postRotate applies the horizontal flip first and the rotation
            // second; a mirrored ROTATE_180 gives (180 + 180) % 360 = 0, which is a flip alone.
            transform.postRotate((degree + 180) % 360);
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, true);
            // The source is recycled as soon as the transformed copy exists, so only one full-size
            // bitmap stays in use for the write.
            bitmap.recycle();
            bitmap = rotateBitmap;
        } else if (degree != 0) {
            Matrix transform = new Matrix();
            transform.postRotate(degree);
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, true);
            bitmap.recycle();
            bitmap = rotateBitmap;
        }

        File sanBox = new File(path);
        if (!sanBox.exists()) {
            sanBox.mkdirs();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        // Names have one-second resolution, so two saves within the same second target the same
        // file and the later one overwrites it.
        String filename = sanBox.getAbsolutePath() + File.separatorChar + "IMG_" + format.format(new Date()) + ".jpg";
        File cacheFile = new File(filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cacheFile);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return null;
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The bitmap is recycled once written, since callers receive only the path.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // Returns the full file path, not the directory held in path.
        return filename;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs on the main thread: mode 0 hands the path or null to onSaved, and any other mode
        // hands it to onResult; a null listener is skipped.
        if (mode == 0) {
            SavedPathCallback callback = (SavedPathCallback) listener;
            if (callback != null) {
                callback.onSaved(s);
            }
        } else {
            FilePathCallback callback = (FilePathCallback) listener;
            if (callback != null) {
                callback.onResult(s);
            }
        }
    }
}
