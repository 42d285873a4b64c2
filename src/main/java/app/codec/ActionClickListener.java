/*
 * Handles taps on a MultiStyleDialog's buttons, choosing the action by the kind given at
 * construction and dismissing the dialog afterwards. Kind 0 only dismisses. Kind 1 shows a loading
 * dialog and queues a TattooDataTask for the current editor record's id. Kind 2 opens a rename
 * input prefilled with the record's name. Any other kind starts the local folder list screen for a
 * result. Every kind but 0 reaches the host TattooEditorDataRecordActivity through the dialog's
 * callback.
 */
package app.codec;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callback5.TaskExecutor;
import app.tattoo.ai.FolderLongClickListener;
import app.tattoo.ai.TattooDataTask;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.base.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final MultiStyleDialog dialog;
    public final int kind;

    public ActionClickListener(MultiStyleDialog multiStyleDialog, int kind) {
        this.kind = kind;
        this.dialog = multiStyleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1: {
                MultiStyleDialog multiStyleDialog = this.dialog;
                // The callback must be a LannoRexCallback whose target is a
                // TattooEditorDataRecordActivity. Any other type throws ClassCastException.
                LannoRexCallback lannoRexCallback = (LannoRexCallback) multiStyleDialog.callback;
                if (lannoRexCallback != null) {
                    TattooEditorDataRecordActivity activity = (TattooEditorDataRecordActivity) lannoRexCallback.hostView;
                    TattooEditorData tattooEditorData = activity.editorData;
                    // With no record loaded nothing is queued, but the dialog still closes.
                    if (tattooEditorData != null) {
                        int id = tattooEditorData.getId();
                        activity.showLoadingDialog();
                        TaskExecutor.getInstance().execute(new TattooDataTask(activity, id, 1));
                    }
                }
                // Dismissal runs even when the callback is null.
                multiStyleDialog.dismiss();
                return;
            }
            case 2: {
                MultiStyleDialog multiStyleDialog = this.dialog;
                LannoRexCallback lannoRexCallback = (LannoRexCallback) multiStyleDialog.callback;
                if (lannoRexCallback != null) {
                    TattooEditorDataRecordActivity activity = (TattooEditorDataRecordActivity) lannoRexCallback.hostView;
                    if (activity.editorData != null) {
                        // The InputDialog and its FolderLongClickListener are created once per
                        // activity and reused on later taps, so only the title, text and target
                        // change between shows.
                        if (activity.selectDialog == null) {
                            Context context = activity.mContext;
                            InputDialog inputDialog = new InputDialog(context);
                            activity.selectDialog = inputDialog;
                            inputDialog.resultListener = new FolderLongClickListener(activity);
                        }
                        activity.selectDialog.setTitle(activity.getString(R.string.tattoo_rename));
                        TattooEditorData tattooEditorData = activity.editorData;
                        if (tattooEditorData != null) {
                            activity.selectDialog.setInputText(tattooEditorData.getName());
                        }
                        InputDialog selectDialog = activity.selectDialog;
                        // target is reset to FALSE on every show, whatever an earlier use set it
                        // to.
                        selectDialog.target = Boolean.FALSE;
                        selectDialog.show();
                    }
                }
                multiStyleDialog.dismiss();
                return;
            }
            default: {
                MultiStyleDialog multiStyleDialog = this.dialog;
                LannoRexCallback lannoRexCallback = (LannoRexCallback) multiStyleDialog.callback;
                if (lannoRexCallback != null) {
                    BaseActivity activity = (TattooEditorDataRecordActivity) lannoRexCallback.hostView;
                    Context context = activity.mContext;
                    // The folder list's result comes back through a new LannoRexCallback that
                    // wraps the current one with kind 27.
                    activity.startActivityForResult(new Intent(context, TattooLocalFolderListActivity.class), new LannoRexCallback(lannoRexCallback, 27));
                }
                multiStyleDialog.dismiss();
                return;
            }
        }
    }
}
