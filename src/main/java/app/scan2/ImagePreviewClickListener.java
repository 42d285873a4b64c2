/*
 * Dispatches the scan preview screen's buttons on an action code. Print and crop share one path:
 * they set pendingAction, show the loading dialog and ask the doodle view to save, and the save
 * result later reaches ImagePreviewCallbacks.onResult, which reads pendingAction to pick the next
 * screen. Dialogs are built on first use and kept on the activity.
 */
package app.scan2;

import android.view.View;

import app.analytics.TrackEvent;
import app.doodle.DoodlePen;
import app.listeners2.FilterDialog;
import app.listeners2.PenSizeDialog;
import app.mistake.ActivityDismissListener;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.ImagePreViewActivity;
import com.pelvelix.newprint.room.entity.LocalFile;
import com.luck.picture.lib.utils.ToastUtils;

public final class ImagePreviewClickListener implements View.OnClickListener {
    /**
     * 0 close, 1 print, 2 filter, 3 eraser, 4 crop; any other value opens the save-name dialog.
     */
    public final int actionId;
    public final ImagePreViewActivity activity;

    public ImagePreviewClickListener(ImagePreViewActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                activity.onRecordClick(TrackEvent.clk_scan_print, null);
                if (activity.doodleView != null) {
                    // Must be set before save, because the save result reads it to decide between
                    // printing and cropping.
                    activity.pendingAction = activity.actionPrint;
                    activity.showLoadingDialog();
                    activity.doodleView.save();
                } else {
                    // Without a doodle view there is nothing to save, so the screen shows a toast
                    // and closes.
                    ToastUtils.showToast(activity, "error occurs");
                    activity.finish();
                }
                break;
            }
            case 2:
                // No analytics event is recorded for the filter button, unlike print, eraser and
                // save.
                if (activity.filterDialog == null) {
                    activity.filterDialog = new FilterDialog(activity.mContext);
                    activity.filterDialog.listener = new ImagePreviewCallbacks(activity);
                }
                activity.filterDialog.show();
                break;
            case 3: {
                activity.onRecordClick(TrackEvent.clk_scan_eraser, null);
                if (activity.penSizeDialog == null) {
                    PenSizeDialog dialog = new PenSizeDialog(activity.mContext);
                    activity.penSizeDialog = dialog;
                    // Pen size and undo or redo choices from the dialog go to
                    // ImagePreviewDoodleCallbacks.
                    dialog.listener = new ImagePreviewDoodleCallbacks(activity);
                    dialog.setOnDismissListener(new ActivityDismissListener(activity, 4));
                }
                // Size is shown in units: a size of 50 with a unit of 5 shows 10, and the int cast
                // drops any fraction.
                activity.doodleView.setPen(DoodlePen.BRUSH);
                activity.penSizeDialog.setPenSize((int) (activity.doodleView.getSize() / activity.doodleView.getUnitSize()));
                // The state is refreshed on every open. onSelectionChanged keeps it current while
                // the dialog is showing.
                activity.penSizeDialog.setUndoRedoChecked(activity.doodleView.canUndo(), activity.doodleView.canRedo());
                activity.penSizeDialog.show();
                break;
            }
            case 4:
                if (activity.doodleView != null) {
                    activity.pendingAction = activity.actionCrop;
                    activity.showLoadingDialog();
                    activity.doodleView.save();
                } else {
                    ToastUtils.showToast(activity, "error occurs");
                    activity.finish();
                }
                break;
            default: {
                activity.onRecordClick(TrackEvent.clk_scan_save, null);
                // Built once; if the stored local file is null, setInputText isn't called before
                // showing.
                if (activity.inputDialog == null) {
                    activity.inputDialog = new InputDialog(activity.mContext);
                    activity.inputDialog.inputListener = new ImagePreviewCallbacks(activity);
                }
                LocalFile localFile = activity.localFile;
                if (localFile != null) {
                    activity.inputDialog.setInputText(localFile.getFileName());
                }
                activity.inputDialog.show();
                break;
            }
        }
    }
}
