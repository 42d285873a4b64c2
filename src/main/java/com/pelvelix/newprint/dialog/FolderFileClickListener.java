/*
 * Routes clicks from a FolderFileNewDialog by the action code fixed at construction, and every
 * branch ends by dismissing the dialog. Codes 1, 3, 4 and the default act on the activity held by
 * the dialog's clickCallback and on that activity's currentData; code 5 needs only the callback.
 * Code 3 starts a cloud delete whose outcome goes to a new CloudRecordCallback with code 4, while
 * code 5 opens FolderListActivity and routes its result back through the same callback.
 */
package com.pelvelix.newprint.dialog;

import android.content.Intent;
import android.view.View;

import app.labelui.CloudRecordCallback;
import app.listeners2.ActivityCallback;
import com.pelvelix.newprint.label.FolderListActivity;
import com.pelvelix.newprint.label.LabelCloudRecordActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.common.base.BaseActivity;

public final class FolderFileClickListener implements View.OnClickListener {
    public final int action;
    public final FolderFileNewDialog dialog;

    public FolderFileClickListener(FolderFileNewDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FolderFileNewDialog dialog = this.dialog;
        switch (action) {
            // Closes the dialog with no other effect; code 2 below does the same.
            case 0: {
                int stable = FolderFileNewDialog.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 1: {
                CloudRecordCallback callback = dialog.clickCallback;
                // With no callback or no current record the branch only dismisses.
                if (callback != null) {
                    LabelCloudRecordActivity activity = callback.activity;
                    CloudData data = activity.currentData;
                    if (data != null) {
                        activity.openForEdit(data);
                    }
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                CloudRecordCallback callback = dialog.clickCallback;
                dialog.dismiss();
                return;
            }
            case 3: {
                CloudRecordCallback callback = dialog.clickCallback;
                if (callback != null) {
                    LabelCloudRecordActivity activity = callback.activity;
                    CloudData data = activity.currentData;
                    if (data != null) {
                        // The record's id is the key of the remote delete; the loading dialog goes
                        // up before the request is sent, and the new callback with code 4 receives
                        // its result.
                        int temp1 = data.getId();
                        activity.showLoadingDialog();
                        ApiHelper.getInstance().deleteCloudDocument(activity.mContext, temp1, new CloudRecordCallback(activity, 4));
                    }
                }
                dialog.dismiss();
                return;
            }
            case 4: {
                CloudRecordCallback callback = dialog.clickCallback;
                if (callback != null) {
                    LabelCloudRecordActivity activity = callback.activity;
                    if (activity.currentData != null) {
                        // Opens the folder dialog with false; the default branch opens it with
                        // true for any code outside 0 to 5, such as 6 or -1.
                        LabelCloudRecordActivity.showFolderDialog(activity, false);
                    }
                }
                dialog.dismiss();
                return;
            }
            case 5: {
                CloudRecordCallback callback = dialog.clickCallback;
                if (callback != null) {
                    // Unlike the other record actions, this one does not require currentData.
                    BaseActivity activity = callback.activity;
                    // ActivityCallback wraps the dialog's callback so the result of
                    // FolderListActivity comes back through it.
                    activity.startActivityForResult(new Intent(activity.mContext, FolderListActivity.class), new ActivityCallback(callback));
                }
                dialog.dismiss();
                return;
            }
            default: {
                CloudRecordCallback callback = dialog.clickCallback;
                if (callback != null) {
                    LabelCloudRecordActivity activity = callback.activity;
                    if (activity.currentData != null) {
                        LabelCloudRecordActivity.showFolderDialog(activity, true);
                    }
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
