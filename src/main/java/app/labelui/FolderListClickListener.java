/*
 * Click listener for the folder list screen. Kind 0 closes the screen; any other kind opens the
 * edit dialog with null as the folder argument.
 */
package app.labelui;

import android.view.View;

import com.pelvelix.newprint.label.FolderListActivity;

public final class FolderListClickListener implements View.OnClickListener {
    public final FolderListActivity activity;
    public final int kind;

    public FolderListClickListener(FolderListActivity folderListActivity, int kind) {
        this.kind = kind;
        this.activity = folderListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                FolderListActivity.showEditDialog(this.activity, null);
                return;
        }
    }
}
