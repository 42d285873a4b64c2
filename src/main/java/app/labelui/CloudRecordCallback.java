/*
 * Listener and API callback for the cloud record screen; kind decides what a successful API result
 * does. Kind 2 receives the folder list, appends it to activity.folders, sets hasLoaded and
 * rebuilds the tab titles. Kind 3 receives documents and replaces the adapter's list. Kinds 4, 5
 * and any other value reload documents for the tab that is currently selected. As an item-child
 * listener, a tap on a row's more icon stores that row in activity.currentData and opens the file
 * dialog, which acts on the stored row.
 */
package app.labelui;

import com.pelvelix.newprint.R;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelvelix.newprint.label.LabelCloudRecordActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.CloudFolder;

import java.util.ArrayList;
import java.util.List;

public final class CloudRecordCallback implements OnItemChildClickListener, OnResultCallback {
    public final LabelCloudRecordActivity activity;
    /**
     * Used by onResult to pick the success action. Kind 6, which CloudRecordLongClickListener
     * creates after a copy, falls to the default branch.
     */
    public final int kind;

    public CloudRecordCallback(LabelCloudRecordActivity labelCloudRecordActivity, int kind) {
        this.kind = kind;
        this.activity = labelCloudRecordActivity;
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onError(int code, String message) {
        // Every branch just dismisses the loading dialog, so kind has no effect on errors and the
        // code and message are not shown.
        switch (this.kind) {
            case 2:
                this.activity.dismissLoadingDialog();
                break;
            case 3:
                this.activity.dismissLoadingDialog();
                break;
            case 4:
                this.activity.dismissLoadingDialog();
                break;
            case 5:
                this.activity.dismissLoadingDialog();
                break;
            default:
                this.activity.dismissLoadingDialog();
                break;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Taps on other child views are ignored. currentData has to be set before showFileDialog
        // so that the dialog's rename or copy applies to this row.
        if (view.getId() == R.id.iv_more) {
            this.activity.currentData = this.activity.adapter.getItem(position);
            this.activity.showFileDialog();
        }
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onResult(int code, Object result) {
        switch (this.kind) {
            case 2:
                List list = (List) result;
                LabelCloudRecordActivity labelCloudRecordActivity = this.activity;
                // CloudRecordClickListener clears this flag before opening the folder list; this
                // result sets it back to true.
                labelCloudRecordActivity.hasLoaded = true;
                labelCloudRecordActivity.dismissLoadingDialog();
                // Folders are appended to the activity's list and not cleared here. A null or
                // empty result adds nothing, which leaves only the fixed first tab.
                ArrayList arrayList = labelCloudRecordActivity.folders;
                if (list != null && !list.isEmpty()) {
                    arrayList.addAll(list);
                }
                // First tab is the fixed entry, followed by one tab per folder
                String[] strArr = new String[arrayList.size() + 1];
                strArr[0] = labelCloudRecordActivity.getString(R.string.filter_all);
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    strArr[i2 + 1] = ((CloudFolder) arrayList.get(i2)).getName();
                }
                // Index 0, the fixed first tab, is selected.
                labelCloudRecordActivity.tabLayout.setTabTextsAndSelect(0, strArr);
                break;
            case 3:
                List list2 = (List) result;
                LabelCloudRecordActivity labelCloudRecordActivity2 = this.activity;
                labelCloudRecordActivity2.dismissLoadingDialog();
                // The document list passed in replaces the adapter's contents as a whole.
                labelCloudRecordActivity2.adapter.setList(list2);
                break;
            case 4:
                LabelCloudRecordActivity labelCloudRecordActivity3 = this.activity;
                // Reloading by the selected tab's position makes the list show the change just
                // made while keeping the user's current tab.
                labelCloudRecordActivity3.loadDocuments(labelCloudRecordActivity3.tabLayout.getSelectedTabPosition());
                break;
            case 5:
                LabelCloudRecordActivity labelCloudRecordActivity4 = this.activity;
                labelCloudRecordActivity4.loadDocuments(labelCloudRecordActivity4.tabLayout.getSelectedTabPosition());
                break;
            default:
                LabelCloudRecordActivity labelCloudRecordActivity5 = this.activity;
                labelCloudRecordActivity5.loadDocuments(labelCloudRecordActivity5.tabLayout.getSelectedTabPosition());
                break;
        }
    }
}
