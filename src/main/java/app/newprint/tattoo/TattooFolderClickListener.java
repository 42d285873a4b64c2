/*
 * Handles taps on a local tattoo folder row. Each kind goes through the adapter's folderListener
 * and casts its target to TattooLocalFolderListActivity. If folderListener is null, the tap does
 * nothing. Kind 0 opens that activity's dialog for the folder. Kind 1 shows a loading dialog, then
 * queues a DispatchTask with the folder id and code 13 on the shared TaskExecutor. Any other kind
 * returns the folder id and the activity's pendingChange flag as an OK result, then closes the
 * activity.
 */
package app.newprint.tattoo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooLocalFolderAdapter;

import app.tattoo.ai.TaggedCallback;
import app.callback5.TaskExecutor;
import app.dispatch.DispatchTask;

public final class TattooFolderClickListener implements View.OnClickListener {
    public final TattooLocalFolderAdapter adapter;
    public final TattooLocalFolder folder;
    /**
     * 0, 1 or any other value; see onClick.
     */
    public final int kind;

    public TattooFolderClickListener(TattooLocalFolderAdapter localFolderAdapter, TattooLocalFolder tattooLocalFolder, int kind) {
        this.kind = kind;
        this.adapter = localFolderAdapter;
        this.folder = tattooLocalFolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TattooLocalFolder tattooLocalFolder = this.folder;
        TattooLocalFolderAdapter tattooLocalFolderAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                TaggedCallback taggedCallback = tattooLocalFolderAdapter.folderListener;
                if (taggedCallback != null) {
                    TattooLocalFolderListActivity.showFolderDialog((TattooLocalFolderListActivity) taggedCallback.target, tattooLocalFolder);
                    return;
                }
                return;
            case 1:
                TaggedCallback taggedCallback2 = tattooLocalFolderAdapter.folderListener;
                if (taggedCallback2 != null) {
                    int id = tattooLocalFolder.getId();
                    // Cast to the concrete activity, then used as an InitActivity; a target of
                    // another type throws ClassCastException.
                    InitActivity initActivity = (TattooLocalFolderListActivity) taggedCallback2.target;
                    // The dialog is shown before the task is queued, so it is already up when
                    // background work starts.
                    initActivity.showLoadingDialog();
                    TaskExecutor.getInstance().execute(new DispatchTask(initActivity, id, 13));
                    return;
                }
                return;
            default:
                TaggedCallback taggedCallback3 = tattooLocalFolderAdapter.folderListener;
                if (taggedCallback3 != null) {
                    // Return the chosen folder to the caller
                    Intent intent = new Intent();
                    intent.putExtra("folderId", tattooLocalFolder.getId());
                    TattooLocalFolderListActivity tattooLocalFolderListActivity = (TattooLocalFolderListActivity) taggedCallback3.target;
                    // Passes the activity's pendingChange flag, so the caller also learns whether
                    // the folder data changed.
                    intent.putExtra("isDataHasChange", tattooLocalFolderListActivity.pendingChange);
                    tattooLocalFolderListActivity.setResult(Activity.RESULT_OK, intent);
                    tattooLocalFolderListActivity.finish();
                    return;
                }
                return;
        }
    }
}
