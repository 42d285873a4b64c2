/*
 * Click listener for the cloud record screen's buttons, chosen by kind. Kind 0 closes the screen,
 * kind 1 opens the label size editor, and any other kind opens the folder list.
 */
package app.labelui;

import android.view.View;

import com.pelvelix.newprint.editor.LabelEditorSizeActivity;
import com.pelvelix.newprint.label.FolderListActivity;
import com.pelvelix.newprint.label.LabelCloudRecordActivity;

public final class CloudRecordClickListener implements View.OnClickListener {
    public final LabelCloudRecordActivity activity;
    public final int kind;

    public CloudRecordClickListener(LabelCloudRecordActivity labelCloudRecordActivity, int kind) {
        this.kind = kind;
        this.activity = labelCloudRecordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LabelCloudRecordActivity labelCloudRecordActivity = this.activity;
        switch (this.kind) {
            case 0:
                labelCloudRecordActivity.finish();
                return;
            case 1:
                labelCloudRecordActivity.startActivity(LabelEditorSizeActivity.class);
                return;
            default:
                // hasLoaded is cleared before the folder list opens. Only the kind-2 folder result
                // in CloudRecordCallback sets it true again.
                labelCloudRecordActivity.hasLoaded = false;
                labelCloudRecordActivity.startActivity(FolderListActivity.class);
                return;
        }
    }
}
