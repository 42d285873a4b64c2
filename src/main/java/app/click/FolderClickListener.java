/*
 * Handles the clicks on a cloud folder row, chosen by an action code. Code 0 opens the edit dialog
 * for the folder. Code 1 shows a loading dialog and asks the API helper to delete the folder by
 * id. Any other code returns the folder id as "folderId" to the caller and closes the list
 * activity. Every branch first needs the adapter's click handler, which supplies the activity, and
 * does nothing when that handler is null.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.labelui.FolderListResultCallback;

import com.pelvelix.newprint.label.FolderListActivity;
import com.pelvelix.newprint.label.adapter.FolderAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudFolder;

public final class FolderClickListener implements View.OnClickListener {
    public final int action;
    public final FolderAdapter adapter;
    public final CloudFolder folder;

    /**
     * Parameters come in a different order from the fields: adapter, folder, then action.
     */
    public FolderClickListener(FolderAdapter folderAdapter, CloudFolder cloudFolder, int action) {
        this.action = action;
        this.adapter = folderAdapter;
        this.folder = cloudFolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CloudFolder cloudFolder = this.folder;
        FolderAdapter folderAdapter = this.adapter;
        switch (this.action) {
            case 0:
                FolderListResultCallback folderClickHandler = folderAdapter.clickHandler;
                if (folderClickHandler != null) {
                    FolderListActivity.showEditDialog(folderClickHandler.activity, cloudFolder);
                    return;
                }
                return;
            case 1:
                FolderListResultCallback folderClickHandler2 = folderAdapter.clickHandler;
                if (folderClickHandler2 != null) {
                    int id = cloudFolder.getId();
                    FolderListActivity folderListActivity = folderClickHandler2.activity;
                    folderListActivity.showLoadingDialog();
                    // The result callback is built with code 2 around the same activity, so the
                    // delete response is handled by the screen that showed the loading dialog.
                    ApiHelper.getInstance().deleteCloudFolder(folderListActivity.mContext, id, new FolderListResultCallback(folderListActivity, 2));
                    return;
                }
                return;
            default:
                FolderListResultCallback folderClickHandler3 = folderAdapter.clickHandler;
                if (folderClickHandler3 != null) {
                    folderClickHandler3.getClass();
                    Intent intent = new Intent();
                    intent.putExtra("folderId", cloudFolder.getId());
                    Activity folderListActivity2 = folderClickHandler3.activity;
                    folderListActivity2.setResult(Activity.RESULT_OK, intent);
                    folderListActivity2.finish();
                    return;
                }
                return;
        }
    }
}
