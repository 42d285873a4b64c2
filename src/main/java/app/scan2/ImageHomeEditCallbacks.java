/*
 * Handles results that replace or transform the editing screen's base bitmap: a picked image, a
 * cropped file and a flip. Flip and crop start a FilterTask with the saturation, contrast,
 * brightness and filter type already stored on the activity, so earlier adjustments carry over;
 * neither starts a task while another filter task is unfinished.
 */
package app.scan2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;

import app.analytics.TrackEvent;
import app.image.filter.FilterTask;
import app.picker.ImageInfo;
import app.picker.PickCallback;
import app.result.ActivityResultListener;
import com.pelvelix.newprint.image.ImageHomeActivity;

import java.util.ArrayList;

public final class ImageHomeEditCallbacks implements PickCallback, ActivityResultListener {
    public final ImageHomeActivity activity;

    public ImageHomeEditCallbacks(ImageHomeActivity activity) {
        this.activity = activity;
    }

    public void rotate(float scaleX, float scaleY) {
        Bundle bundle = new Bundle();
        // scaleX of -1 wins, so (-1, -1) is logged as left_right and (1, 1) sends an empty bundle.
        if (scaleX == -1) {
            bundle.putString("type", "left_right");
        } else if (scaleY == -1) {
            bundle.putString("type", "up_down");
        }
        activity.onRecordClick(TrackEvent.clk_img_print_rotate, bundle);

        AsyncTask filterTask = activity.filterTask;
        // Unlike onAdjust, a flip is dropped, not queued, while a task is pending or running.
        if (filterTask != null && filterTask.getStatus() != AsyncTask.Status.FINISHED)
            return;
        activity.showLoadingDialog();
        FilterTask task = new FilterTask();
        activity.filterTask = task;
        task.saturation = activity.saturation;
        task.contrast = activity.contrast;
        task.brightness = activity.brightness;
        task.scaleX = scaleX;
        task.scaleY = scaleY;
        task.bitmap = activity.bitmap;
        task.filterType = activity.filterType;
        // Code 1 takes the default branch, which makes the first bitmap the activity's base before
        // showing the result.
        task.listener = new BitmapResultCallback(this, 1);
        task.execute();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onResult(ArrayList results) {
        // Only the first result is used and the list must be non-empty; the decoded file goes
        // through limitBitmapSize before the activity and the panel share it.
        Bitmap bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(((ImageInfo) results.get(0)).path));
        activity.bitmap = bitmap;
        activity.stickerPanel.setPanelBitmap(bitmap);
    }

    @Override
    public void onResultOK(Intent data) {
        if (data != null) {
            activity.releaseBitmap();
            activity.bitmap = BitmapFactory.decodeFile(data.getStringExtra("path"));
            AsyncTask filterTask = activity.filterTask;
            // If a filter task is still unfinished, the new bitmap is kept but not filtered or
            // shown here.
            if (filterTask == null || filterTask.getStatus() == AsyncTask.Status.FINISHED) {
                activity.showLoadingDialog();
                FilterTask task = new FilterTask();
                activity.filterTask = task;
                task.saturation = activity.saturation;
                task.contrast = activity.contrast;
                task.brightness = activity.brightness;
                task.bitmap = activity.bitmap;
                task.filterType = activity.filterType;
                // ImageHomeCallbacks 7 shows the filtered result and closes the loading dialog.
                task.listener = new ImageHomeCallbacks(activity, 7);
                task.execute();
            }
        }
    }

    @Override
    public void onResultCanceled(Intent data) {

    }
}
