/*
 * Handles the A4ScanFixActivity buttons, one kind per button: saving the doodle over the image and
 * returning it, starting the doodle view's save, opening the filter or pen dialog, opening free
 * crop, or exporting a PNG for PDF conversion. Results come back through ScanFixListener instances
 * whose kind selects what follows. Both dialogs are created on first use and kept on the activity
 * for later clicks.
 */
package app.scan2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.image.A4ScanFixActivity;
import com.pelvelix.newprint.image.FreeCropActivity;

import java.text.MessageFormat;

import app.bitmap.ImageSaveTask;
import app.callback5.FileUtils2;
import app.doodle.DoodlePen;
import app.generated.Helpers;
import app.listeners2.FilterDialog;
import app.listeners2.PenSizeDialog;
import app.mistake.ActivityDismissListener;

public final class ScanFixClickListener implements View.OnClickListener {
    public final int kind;
    public final A4ScanFixActivity activity;

    public ScanFixClickListener(A4ScanFixActivity a4ScanFixActivity, int kind) {
        this.kind = kind;
        this.activity = a4ScanFixActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        A4ScanFixActivity a4ScanFixActivity = this.activity;
        switch (this.kind) {
            case 0:
                Bitmap bitmapG = a4ScanFixActivity.doodleView.getDoodleBitmap();
                // ScanFixListener kind 1 puts the saved path into the result intent and finishes
                // the activity.
                new ImageSaveTask(a4ScanFixActivity.mContext, bitmapG, a4ScanFixActivity.imagePath, false, new ScanFixListener(a4ScanFixActivity, 1)).execute(new Void[0]);
                break;
            case 1:
                a4ScanFixActivity.showLoadingDialog();
                a4ScanFixActivity.doodleView.save();
                break;
            case 2:
                if (a4ScanFixActivity.loadingDialog == null) {
                    a4ScanFixActivity.loadingDialog = new FilterDialog(a4ScanFixActivity.mContext);
                    // The dialog's slider changes go to ScanFixCallbacks.onAdjust.
                    a4ScanFixActivity.loadingDialog.listener = new ScanFixCallbacks(a4ScanFixActivity);
                }
                a4ScanFixActivity.loadingDialog.show();
                break;
            case 3:
                if (a4ScanFixActivity.processingDialog == null) {
                    a4ScanFixActivity.processingDialog = new PenSizeDialog(a4ScanFixActivity.mContext);
                    a4ScanFixActivity.processingDialog.listener = new ScanFixListener(a4ScanFixActivity, 5);
                    a4ScanFixActivity.processingDialog.setOnDismissListener(new ActivityDismissListener(a4ScanFixActivity, 3));
                }
                a4ScanFixActivity.doodleView.setPen(DoodlePen.BRUSH);
                // The dialog shows the size in units, the inverse of onPenSize: a view size of 20
                // with a unit size of 2 shows as 10.
                a4ScanFixActivity.processingDialog.setPenSize((int) (a4ScanFixActivity.doodleView.getSize() / a4ScanFixActivity.doodleView.getUnitSize()));
                a4ScanFixActivity.processingDialog.setUndoRedoChecked(a4ScanFixActivity.doodleView.canUndo(), a4ScanFixActivity.doodleView.canRedo());
                a4ScanFixActivity.processingDialog.show();
                break;
            case 4:
                // The crop result arrives in ScanFixListener.onResultOK, which reloads the bitmap
                // from the returned path.
                FreeCropActivity.start(a4ScanFixActivity.mActivity, a4ScanFixActivity.imagePath, false, new ScanFixListener(a4ScanFixActivity, 2));
                break;
            default:
                Bitmap bitmapG2 = a4ScanFixActivity.doodleView.getDoodleBitmap();
                String strFormat = MessageFormat.format("{0}/export/", ((Context) CachePathProvider.instance.context).getExternalCacheDir().getAbsolutePath());
                // The export directory under the external cache is emptied first, so it holds only
                // the newest export.
                FileUtils2.deleteDirByPath(strFormat);
                FileUtils2.createDirByPath(strFormat);
                // ScanFixListener kind 3 opens ExportImageToPdfActivity with the saved path.
                new ImageSaveTask(a4ScanFixActivity.mContext, bitmapG2, app.generated.StringJoins.appendTime(Helpers.newBuilderStrings(strFormat, "EXPORT_"), ".png"), false, new ScanFixListener(a4ScanFixActivity, 3)).execute(new Void[0]);
                break;
        }
    }
}
