/*
 * Drives renaming of a saved record. A long press stores the pressed item in activity.editorData
 * and shows the options dialog. The dialog's text result arrives in onResult3, which renames that
 * same stored record, so onResult3 only acts once a long press has set editorData.
 */
package app.tattoo.ai;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import app.callback5.TaskExecutor;
import com.pelvelix.newprint.dialog.InputResultListener;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.pelvelix.newprint.lannorex.LannoRexCallback;

/**
 * 记录长按弹出操作框及重命名回调
 */
public final class FolderLongClickListener implements OnItemLongClickListener, InputResultListener {

    public final TattooEditorDataRecordActivity activity;

    public FolderLongClickListener(TattooEditorDataRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult3(final Object view, final String message) {
        final TattooEditorDataRecordActivity activity = this.activity;
        TattooEditorData editorData = activity.editorData;
        if (editorData != null) {
            editorData.setName(message);
            // The record keeps its current folder. RenameFolderTask gets that folder id and the
            // new name, applies them and saves the record on TaskExecutor's thread while the
            // loading dialog is shown.
            int folderId = activity.editorData.getFolderId();
            if (activity.editorData != null) {
                activity.showLoadingDialog();
                TaskExecutor.getInstance().execute(new RenameFolderTask(activity, folderId, message, false));
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        TattooEditorDataRecordActivity activity = this.activity;
        activity.editorData = (TattooEditorData) activity.recordAdapter.getItem(position);
        if (activity.loadingDialog == null) {
            // The dialog is created once and reused, and its callback is LannoRexCallback mode 28
            // wrapping the activity.
            activity.loadingDialog = new MultiStyleDialog(activity.mContext, 3);
            activity.loadingDialog.callback = new LannoRexCallback(activity, 28);
        }
        activity.loadingDialog.show();
        return false;
    }
}
