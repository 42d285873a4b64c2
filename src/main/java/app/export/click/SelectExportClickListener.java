/*
 * Click handler for the image selection screen, with three behaviours picked by the constructor's
 * mode. Mode 0 finishes the activity, and 1 opens ExportImageToPdfActivity with the adapter's
 * checked paths. Any other value marks every adapter image as checked, then updates the select-all
 * control and the count label.
 */
package app.export.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.export.ExportImageToPdfActivity;
import com.pelvelix.newprint.export.SelectToExportActivity;
import com.pelvelix.newprint.image.adapter.ScanImageAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class SelectExportClickListener implements View.OnClickListener {

    public final SelectToExportActivity activity;

    public final int mode;

    public SelectExportClickListener(SelectToExportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectToExportActivity activity = this.activity;
        // Mode 0 closes the screen, 1 exports the selection, any other mode selects all images.
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                Context context = activity.mContext;
                ArrayList selectedImages = activity.adapter.checkedPaths;
                Intent intent = new Intent(context, ExportImageToPdfActivity.class);
                // The checked list travels under the key "images", which the receiving activity
                // has to read by the same key.
                intent.putStringArrayListExtra("images", selectedImages);
                context.startActivity(intent);
                break;
            }
            default: {
                ScanImageAdapter adapter = activity.adapter;
                ArrayList selectedImages = adapter.checkedPaths;
                // Clearing before addAll keeps each path once, even if select-all is pressed again
                // while items are already checked.
                selectedImages.clear();
                selectedImages.addAll(adapter.getData());
                // The adapter is notified only after the list has changed, so every row redraws
                // its new check state.
                adapter.notifyDataSetChanged();
                activity.selectAllButton.setCheck(true);
                // Example: with 7 images in the adapter, the count argument is 7, and
                // MessageFormat inserts it into the selected_count pattern.
                activity.countText.setText(MessageFormat.format(activity.getString(R.string.selected_count), Integer.valueOf(activity.adapter.checkedPaths.size())));
                break;
            }
        }
    }
}
