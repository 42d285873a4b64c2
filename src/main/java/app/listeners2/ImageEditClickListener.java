/*
 * Click handler for an editor dialog's buttons, with one action code fixed per instance. Code 0
 * dismisses the dialog, and code 1 turns the image a quarter turn and re-runs the current filter.
 * Code 2 and any other code ask the host to rotate, using opposite sign pairs. Every non-zero path
 * reads the dialog's host as ImageHomeEditCallbacks and does nothing when it is null.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import app.analytics.TrackEvent;
import app.image.filter.FilterTask;
import app.scan2.BitmapResultCallback;
import app.scan2.ImageHomeEditCallbacks;

import com.pelvelix.newprint.image.ImageHomeActivity;

import lannorex.dialog.EditorDialog;

public final class ImageEditClickListener implements View.OnClickListener {
    public final int action;
    public final EditorDialog dialog;

    public ImageEditClickListener(final EditorDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        if (action != 0) {
            if (action == 1) {
                // The cast throws ClassCastException if the dialog's host is some other kind of
                // callback.
                final ImageHomeEditCallbacks host = (ImageHomeEditCallbacks) dialog.host;
                if (host != null) {
                    Bundle params = app.generated.Paths.bundle("type", "90");
                    final ImageHomeActivity activity = host.activity;
                    // The click is recorded before the busy check, so it is logged even when the
                    // turn is then skipped.
                    activity.onRecordClick(TrackEvent.clk_img_print_rotate, params);
                    // Only start a new rotation when no task is still running
                    if (activity.filterTask == null || activity.filterTask.getStatus() == AsyncTask.Status.FINISHED) {
                        activity.showLoadingDialog();
                        Matrix matrix = new Matrix();
                        // A scale of 1 by 1 leaves the size unchanged, so the matrix is a pure 90
                        // degree clockwise turn.
                        matrix.postScale(1.0F, 1.0F);
                        matrix.postRotate(90.0F);
                        Bitmap source = activity.bitmap;
                        // Turning the whole source swaps its sides, so a 400x300 bitmap becomes
                        // 300x400; true turns on filtering while sampling.
                        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), activity.bitmap.getHeight(), matrix, true);
                        activity.bitmap = Bitmap.createBitmap(rotated);
                        rotated.recycle();
                        // The task is stored on the activity before it starts, so the busy check
                        // above sees it on the next click. It copies the current contrast,
                        // brightness, saturation and filter type, so the turned image keeps the
                        // same adjustments.
                        FilterTask task = new FilterTask();
                        activity.filterTask = task;
                        task.contrast = activity.contrast;
                        task.brightness = activity.brightness;
                        task.saturation = activity.saturation;
                        task.bitmap = activity.bitmap;
                        task.filterType = activity.filterType;
                        task.listener = new BitmapResultCallback(host, 0);
                        task.execute();
                    }
                }
            } else if (action == 2) {
                final ImageHomeEditCallbacks host = (ImageHomeEditCallbacks) dialog.host;
                if (host != null) {
                    // Action 2 passes (1, -1); the branch below is reached by any code other than
                    // 0, 1 or 2 and passes the reverse pair.
                    host.rotate(1.0F, -1.0F);
                }
            } else {
                final ImageHomeEditCallbacks host = (ImageHomeEditCallbacks) dialog.host;
                if (host != null) {
                    host.rotate(-1.0F, 1.0F);
                }
            }
        } else {
            dialog.dismiss();
        }
    }
}
