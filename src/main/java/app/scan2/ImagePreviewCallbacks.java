/*
 * Callbacks for the scan preview screen: undo and redo state for the pen dialog, filter
 * adjustments, the result of saving the doodle, and the file name entered for saving. A save
 * result is routed by the activity's pendingAction, set by the click listener before the doodle
 * view saves, to printing or to the crop screen.
 */
package app.scan2;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.callback5.FilePathCallback;
import app.callback5.TaskExecutor;
import app.permission.PrinterConfigHelper;
import app.doodle.CropCallbacks;
import app.generated.Helpers;
import app.image.filter.FilterListener;
import app.image.filter.FilterTask;
import app.listeners2.AdjustListener;
import app.listeners2.PenSizeDialog;
import app.tattoo.ai.ActionTask;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.image.ImagePreViewActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;

import java.util.ArrayList;

public final class ImagePreviewCallbacks implements CropCallbacks, FilterListener, FilePathCallback, TextInputListener, AdjustListener {
    public final ImagePreViewActivity activity;

    public ImagePreviewCallbacks(ImagePreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(ArrayList undos, ArrayList redos) {
        PenSizeDialog dialog = activity.penSizeDialog;
        if (dialog != null) {
            // The flags follow whether each list has items, e.g. one undo and no redos gives
            // (true, false).
            dialog.setUndoRedoChecked(!undos.isEmpty(), !redos.isEmpty());
        }
    }

    @Override
    public void onFilterDone(Bitmap oldBitmap, Bitmap newBitmap) {
        activity.dismissLoadingDialog();
        // The dialog is closed even when the bitmap is null or recycled; a usable one goes through
        // ImagePreviewTask 1, which starts OpenCV with it.
        if (newBitmap != null && !newBitmap.isRecycled()) {
            TaskExecutor.getInstance().execute(new ImagePreviewTask(activity, newBitmap, 1));
        }
    }

    @Override
    public void onAdjust(float saturation, float contrast, float brightness) {
        AsyncTask filterTask = activity.filterTask;
        // Only the latest adjustment is applied. A pending or running task is cancelled, its
        // loading dialog stays up, and a new task takes over with these values.
        if (filterTask != null && filterTask.getStatus() != AsyncTask.Status.FINISHED)
            filterTask.cancel(false);
        else
            activity.showLoadingDialog();
        FilterTask task = new FilterTask();
        activity.filterTask = task;
        task.saturation = saturation;
        task.contrast = contrast;
        task.brightness = brightness;
        // No filter type is set on this screen, and a new instance of this class receives the
        // result in onFilterDone.
        task.bitmap = activity.bitmap;
        task.listener = new ImagePreviewCallbacks(activity);
        task.execute();
    }

    @Override
    public void onResult(String filePath) {
        activity.dismissLoadingDialog();
        int action = activity.pendingAction;
        // Print goes to CommonPrintActivity when common print is enabled, else to PrintActivity; a
        // pendingAction other than print or crop only closes the dialog.
        if (action == activity.actionPrint) {
            if (Helpers.isCommonPrintEnabled(PrinterConfigHelper.Companion)) {
                CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, filePath, 1);
                return;
            }
            PrintActivity.start(activity.mContext, filePath, 1);
            return;
        }
        if (action == activity.actionCrop) {
            // The crop screen's result is handled by ImagePreviewDoodleCallbacks.onResultOK.
            FreeCropActivity.start(activity.mActivity, filePath, false, new ImagePreviewDoodleCallbacks(activity));
        }
    }

    @Override
    public void onTextInput(String inputResult) {
        InitActivity base = activity;
        // The loading dialog stays up while ActionTask 23 runs on the TaskExecutor with the
        // entered name.
        base.showLoadingDialog();
        TaskExecutor.getInstance().execute(new ActionTask(23, base, inputResult));
    }
}
