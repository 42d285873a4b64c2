/*
 * Handles long presses on cloud documents and the text entered in the file dialog. A long press
 * stores the row as activity.currentData and opens the file dialog. The dialog's input result then
 * either copies that document under the new name through ApiHelper or renames it. A rename updates
 * the in-memory item and calls editDocument. Both paths act on currentData, so it has to be set
 * before the dialog reports back.
 */
package app.labelui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.pelvelix.newprint.dialog.InputResultListener;
import com.pelvelix.newprint.label.LabelCloudRecordActivity;
import com.dorvivia.api.ApiHelper;

public final class CloudRecordLongClickListener implements InputResultListener, OnItemLongClickListener {
    public final LabelCloudRecordActivity activity;

    public CloudRecordLongClickListener(LabelCloudRecordActivity labelCloudRecordActivity) {
        this.activity = labelCloudRecordActivity;
    }

    @Override // com.pelvelix.newprint.dialog.InputResultListener
    public void onResult3(Object copy, String name) {
        this.activity.getClass();
        // A true flag copies the document under the new name; otherwise it is renamed
        if (copy instanceof Boolean) {
            if (((Boolean) copy).booleanValue()) {
                int id = this.activity.currentData.getId();
                if (this.activity.currentData != null) {
                    LabelCloudRecordActivity labelCloudRecordActivity = this.activity;
                    labelCloudRecordActivity.showLoadingDialog();
                    // The copy result goes to CloudRecordCallback kind 6. That takes the default
                    // branch: it reloads the selected tab on success and dismisses the loading
                    // dialog on error.
                    ApiHelper.getInstance().copyCloudDocument(labelCloudRecordActivity.mContext, id, name, new CloudRecordCallback(labelCloudRecordActivity, 6));
                    return;
                }
                return;
            }
        }
        if (this.activity.currentData != null) {
            // The item and, when it has one, its scene are renamed in memory before editDocument
            // receives the folder id and the new name.
            this.activity.currentData.setName(name);
            if (this.activity.currentData.getScene() != null) {
                this.activity.currentData.getScene().setName(name);
            }
            LabelCloudRecordActivity labelCloudRecordActivity2 = this.activity;
            labelCloudRecordActivity2.editDocument(labelCloudRecordActivity2.currentData.getFolder_id(), name);
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        this.activity.currentData = this.activity.adapter.getItem(position);
        this.activity.showFileDialog();
        // false reports the long press as not consumed.
        return false;
    }
}
