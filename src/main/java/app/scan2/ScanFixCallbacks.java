/*
 * Answers three callback interfaces for A4ScanFixActivity. Changes to the doodle view's items
 * update the pen dialog's undo and redo buttons, and the filter dialog's slider values start a
 * FilterTask. The finished task's output is handed to ScanFixBitmapRunnable for OpenCV processing.
 * Each FilterTask gets its own ScanFixCallbacks, so its result returns to onFilterDone.
 */
package app.scan2;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelvelix.newprint.image.A4ScanFixActivity;

import java.util.ArrayList;

import app.callback5.TaskExecutor;
import app.doodle.CropCallbacks;
import app.image.filter.FilterListener;
import app.image.filter.FilterTask;
import app.listeners2.AdjustListener;
import app.listeners2.PenSizeDialog;

public final class ScanFixCallbacks implements CropCallbacks, FilterListener, AdjustListener {
    public final A4ScanFixActivity activity;

    public ScanFixCallbacks(A4ScanFixActivity a4ScanFixActivity) {
        this.activity = a4ScanFixActivity;
    }

    @Override // app.doodle.CropCallbacks
    public void onSelectionChanged(ArrayList arrayList, ArrayList arrayList2) {
        // The pen dialog is created only when the pen button is first pressed, so before that
        // nothing is updated.
        PenSizeDialog penSizeDialog = this.activity.processingDialog;
        if (penSizeDialog != null) {
            penSizeDialog.setUndoRedoChecked(!arrayList.isEmpty(), !arrayList2.isEmpty());
        }
    }

    @Override // app.image.filter.FilterListener
    public void onFilterDone(Bitmap bitmap, Bitmap bitmap2) {
        A4ScanFixActivity a4ScanFixActivity = this.activity;
        a4ScanFixActivity.dismissLoadingDialog();
        // Only the second bitmap is used; a null or recycled result ends with just the dialog
        // dismissed.
        if (bitmap2 == null || bitmap2.isRecycled()) {
            return;
        }
        TaskExecutor.getInstance().execute(new ScanFixBitmapRunnable(a4ScanFixActivity, bitmap2, 2));
    }

    @Override // app.listeners2.AdjustListener
    public void onAdjust(float f, float f2, float f3) {
        AsyncTask filterTask;
        A4ScanFixActivity a4ScanFixActivity = this.activity;
        // a previous filter run is still in progress: it is cancelled, its loading dialog stays
        // up, and a new task takes over with the latest values
        if (a4ScanFixActivity.filterTask != null && ((filterTask = a4ScanFixActivity.filterTask) == null || filterTask.getStatus() != AsyncTask.Status.FINISHED)) {
            filterTask.cancel(false);
        } else {
            a4ScanFixActivity.showLoadingDialog();
        }
        FilterTask filterTask2 = new FilterTask();
        // Stored so the next onAdjust can tell whether this run has finished.
        a4ScanFixActivity.filterTask = filterTask2;
        filterTask2.saturation = f;
        filterTask2.contrast = f2;
        filterTask2.brightness = f3;
        // Each task starts from the activity's stored bitmap, so a new adjustment replaces the
        // last one rather than stacking on its output.
        filterTask2.bitmap = a4ScanFixActivity.bitmap;
        filterTask2.listener = new ScanFixCallbacks(a4ScanFixActivity);
        filterTask2.execute(new Void[0]);
    }
}
