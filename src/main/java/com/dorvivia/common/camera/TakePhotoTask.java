/*
 * Turns a captured JPEG byte array into a saved, upright image file off the main thread.
 * doInBackground reads the EXIF orientation to choose a rotation and decodes the bytes. It then
 * mirrors and rotates front-camera shots, or rotates back-camera ones, and writes the result as a
 * timestamped JPEG under the sandbox directory. onPostExecute passes the saved path, or null on
 * failure, to the SavedPathCallback on the UI thread. As with any AsyncTask, each instance can be
 * executed only once.
 */
package com.dorvivia.common.camera;

import app.bitmap.SavedPathCallback;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TakePhotoTask extends AsyncTask<Void, Void, String> {

    private byte[] data;
    private String sanBoxPath;
    private boolean isFacingFront;
    private SavedPathCallback onCameraListener;

    public TakePhotoTask(byte[] data, String sanBoxPath, boolean isFacingFront, SavedPathCallback listener) {
        this.data = data;
        this.sanBoxPath = sanBoxPath;
        this.isFacingFront = isFacingFront;
        this.onCameraListener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        // Stays 0 when EXIF reading fails or the orientation is normal or unlisted. Front images
        // then still get the fixed 180-degree turn below, and back images are left unrotated.
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(bis);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    // Front-camera frames swap 90 and 270 compared with back-camera ones. For
                    // example, ROTATE_90 gives 270 here, which becomes (270 + 180) % 360 = 90
                    // after the mirroring below.
                    if (isFacingFront) {
                        rotation = 270;
                    } else {
                        rotation = 90;
                    }
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    rotation = 270;
                    if (isFacingFront) {
                        rotation = 90;
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (isFacingFront) {
            Matrix matrix = new Matrix();
            // Mirrors horizontally first, then rotates by rotation plus 180, modulo 360. For
            // example, EXIF ROTATE_270 on the front camera gives rotation 90 above, so the turn
            // applied here is 270.
            matrix.postScale(-1F, 1F);
            matrix.postRotate((rotation + 180) % 360);
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The decoded original is recycled as soon as the transformed copy exists, so only one
            // full-size bitmap stays referenced.
            bitmap.recycle();
            bitmap = temp;
        } else if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = temp;
        }

        File externalFilesDir = new File(sanBoxPath);

        // The mkdirs result is not checked. If the folder can't be made, opening the stream below
        // throws, and the method returns null.
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        // The name is IMG_ plus the local time as yyyyMMdd_HHmmss plus .jpg, so it has one-second
        // precision.
        String fileName = externalFilesDir.getAbsolutePath() + File.separatorChar + "IMG" + "_" + sdf.format(new Date()) + ".jpg";
        File file = new File(fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Re-encodes at JPEG quality 100. If compress reports false, the method returns null,
            // but the finally block still closes the stream and recycles the bitmap.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return fileName;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // A null path, meaning a failed save, also reaches the listener, so listeners must handle
        // it.
        if (onCameraListener != null) {
            onCameraListener.onSaved(s);
        }
    }
}
