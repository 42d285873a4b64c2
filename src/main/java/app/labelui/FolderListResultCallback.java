/*
 * API callback for the folder list screen, with kind choosing the action. On success, kind 1 puts
 * the returned folders into the adapter. Kinds 2 to 4 call loadFolders to refresh the list after a
 * change, and any other kind, such as 5 from a drag sort, only dismisses the loading dialog. On
 * error, kinds 3 and 4 also show the server message as a toast; the other kinds only dismiss the
 * dialog.
 */
package app.labelui;

import com.pelvelix.newprint.label.FolderListActivity;
import com.dorvivia.api.OnResultCallback;

import java.util.List;

public final class FolderListResultCallback implements OnResultCallback {
    public final FolderListActivity activity;
    public final int kind;

    public FolderListResultCallback(FolderListActivity folderListActivity, int kind) {
        this.kind = kind;
        this.activity = folderListActivity;
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onError(int code, String message) {
        switch (this.kind) {
            case 1:
                this.activity.dismissLoadingDialog();
                break;
            case 2:
                this.activity.dismissLoadingDialog();
                break;
            case 3:
                FolderListActivity folderListActivity2 = this.activity;
                folderListActivity2.showToast(message);
                folderListActivity2.dismissLoadingDialog();
                break;
            case 4:
                FolderListActivity folderListActivity3 = this.activity;
                folderListActivity3.showToast(message);
                folderListActivity3.dismissLoadingDialog();
                break;
            default:
                this.activity.dismissLoadingDialog();
                break;
        }
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onResult(int code, Object result) {
        switch (this.kind) {
            case 1:
                // Kind 1 expects result to be the folder list, which replaces the adapter contents.
                List list = (List) result;
                this.activity.dismissLoadingDialog();
                this.activity.adapter.setList(list);
                break;
            case 2:
                // Kinds 2 to 4 leave the loading dialog up here and hand over to loadFolders.
                this.activity.loadFolders();
                break;
            case 3:
                this.activity.loadFolders();
                break;
            case 4:
                this.activity.loadFolders();
                break;
            default:
                // After a drag sort (kind 5) the adapter already shows the new order, so
                // dismissing the dialog is all that remains.
                this.activity.dismissLoadingDialog();
                break;
        }
    }
}
