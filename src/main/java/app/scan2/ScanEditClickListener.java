/*
 * Handles clicks on the scan edit screen, chosen by an action code set at construction. Action 0
 * leaves edit mode, 1 reopens the photo taker with the current images, 2 opens export with them, 3
 * closes the screen and 4 prints them all. Any other value opens the rename dialog. Every branch
 * reads the activity's images or localFile when the click happens, not at construction, so changes
 * made to the list before the click are included.
 */
package app.scan2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.generated.Helpers;
import app.permission.PrinterConfigHelper;

import com.pelvelix.newprint.camera.A4ScanTakePhotosActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.export.SelectToExportActivity;
import com.pelvelix.newprint.image.A4ScanEditActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.room.entity.LocalFile;

import java.util.ArrayList;

public final class ScanEditClickListener implements View.OnClickListener {
    public final int action;
    public final A4ScanEditActivity activity;

    public ScanEditClickListener(A4ScanEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                activity.setEditMode(false);
                return;

            case 1:
                {
                    Context context = activity.mContext;
                    ArrayList images = activity.images;
                    Intent intent = new Intent(context, A4ScanTakePhotosActivity.class);
                    // The photo taker reads the list under the key list, while the export screen
                    // uses the key images.
                    intent.putStringArrayListExtra("list", images);
                    context.startActivity(intent);
                    return;
                }

            case 2:
                {
                    Context context = activity.mContext;
                    ArrayList images = activity.images;
                    Intent intent = new Intent(context, SelectToExportActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    context.startActivity(intent);
                    return;
                }

            case 3:
                activity.finish();
                return;

            case 4:
                // The choice of print screen uses the same isCommonPrint test as DialogCallback.
                // Here the whole list is sent with the argument 0.
                if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, activity.images, 0);
                } else {
                    PrintActivity.start(activity.mContext, activity.images, 0);
                }
                return;

            default:
                // The dialog is created once and cached in scanDialog. Its DialogCallback of kind
                // 0 queues ActionTask 19 with the name that was entered.
                if (activity.scanDialog == null) {
                    activity.scanDialog = new InputDialog(activity.mContext);
                    activity.scanDialog.inputListener = new DialogCallback(activity, 0);
                }
                LocalFile localFile = activity.localFile;
                // Without a local file, the dialog keeps its previous text.
                if (localFile != null) {
                    activity.scanDialog.setInputText(localFile.getFileName());
                }
                activity.scanDialog.show();
                return;

        }
    }
}
