/*
 * Decodes the image at filePath off the main thread, crops it to cropRect, rotates it by
 * rotationDegrees and overwrites the same file as a quality-100 JPEG. onPostExecute then passes
 * the path to the TakePhotosTypeActivity reached through callback. doInBackground reads all four
 * fields, so they must be set before execute. Every exit from doInBackground returns filePath
 * itself, so the UI step runs the same way whether or not the crop was written. For photoType 1,
 * paths are gathered in pairs before TakeCertPhotoActivity starts; any other type starts it with
 * one path.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.device.CropCallback;
import com.pelvelix.newprint.camera.TakePhotosTypeActivity;
import com.pelvelix.newprint.image.TakeCertPhotoActivity;
import com.dorvivia.common.camera.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class CropRotateTask extends AsyncTask<Void, Void, String> {

    public String                   filePath;
    /**
     * Given in pixels of the decoded source, before rotation; null leaves the file untouched.
     */
    public Rect                     cropRect;
    public CropCallback callback;
    /**
     * Rotation is about the origin, and createBitmap sizes the output to the rotated bounds, so 90
     * on a 400x300 rect gives a 300x400 image.
     */
    public int                      rotationDegrees;

    @Override
    public String doInBackground(Void... params) {
        // 检查文件路径是否合法
        if (TextUtils.isEmpty(filePath)) {
            // An empty or null path is still returned, and onPostExecute adds it to photoPaths
            // like any other result.
            return filePath;
        }
        if (cropRect == null) {
            return filePath;
        }
        Bitmap source = BitmapFactory.decodeFile(filePath);
        // 检查Bitmap是否有效
        if (source == null || source.isRecycled() || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return filePath;
        }
        // 创建变换矩阵（旋转）
        Matrix matrix = new Matrix();
        // cropRect must lie inside the source bitmap, or createBitmap throws
        // IllegalArgumentException, which nothing here catches.
        matrix.postRotate(rotationDegrees);
        // 裁剪并旋转
        final Bitmap cropped = Bitmap.createBitmap(source, cropRect.left, cropRect.top,
                cropRect.width(), cropRect.height(), matrix, true);
        // The full-size decode is freed as soon as the crop exists, before encoding begins,
        // unless createBitmap returned the source itself as the crop.
        if (cropped != source) {
            source.recycle();
        }
        // 保存（覆盖原文件）
        File file = new File(filePath);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // Opening the stream truncates the original, so from here the file holds only what
                // compress writes.
                fileOutputStream = new FileOutputStream(file);
                if (cropped.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                }
            } catch (Exception e) {
                // Errors are only logged; the path is still returned as the result.
                e.printStackTrace();
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cropped != null && !cropped.isRecycled()) {
                cropped.recycle();
            }
        }
        return filePath;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        CropCallback callback = this.callback;
        if (callback != null) {
            TakePhotosTypeActivity activity = callback.activity;
            activity.dismissLoadingDialog();
            int type = activity.photoType;
            ArrayList<String> photoPaths = activity.photoPaths;
            // Example for type 1: with two paths already present, the list is cleared and gets
            // this one, size 1, so the preview restarts; the next result makes size 2 and opens
            // the pair.
            if (type == 1) {
                // 两张照片为一组，满了则重新开始
                if (photoPaths.size() >= 2) {
                    photoPaths.clear();
                }
                photoPaths.add(result);
                activity.refreshPhotos();
                if (photoPaths.size() == 2) {
                    activity.bottomBar.setVisibilities(8, 0, 8);
                    TakeCertPhotoActivity.start(activity.mContext, photoPaths);
                    return;
                }
                // 继续预览以拍摄下一张
                CameraPreview preview = activity.cameraPreview;
                Camera camera = preview.camera;
                if (camera != null) {
                    camera.startPreview();
                    preview.previewing = true;
                }
                // the shutter takes the second side (a capture in progress ignores taps)
                preview.capturing = false;
                activity.bottomBar.setVisibilities(0, 8, 8);
                return;
            }
            // Other types keep only the newest path.
            photoPaths.clear();
            photoPaths.add(result);
            activity.refreshPhotos();
            TakeCertPhotoActivity.start(activity.mContext, photoPaths);
        }
    }
}
