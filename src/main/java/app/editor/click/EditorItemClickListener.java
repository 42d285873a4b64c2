/*
 * Handles a tap on a draft in the editor list. The action fixed at construction picks one of three
 * paths: open the draft in an editor, show a rename dialog for it, or queue a background task for
 * it. Every path reads the adapter's item listener and does nothing when it is null. Each path
 * expects the listener's observer to be the list activity. That activity's fields carry the chosen
 * draft between this listener and the rename dialog's result callback.
 */
package app.editor.click;

import app.analytics.TrackEvent;

import app.dispatch.PrintTaskRunnable;

import app.util.CallbackDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.editor.EditortListActivity;
import com.pelvelix.newprint.editor.adapter.EditorListAdapter;
import com.pelvelix.newprint.editor.EditorResultCallback;
import com.pelvelix.newprint.room.entity.EditorData;
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity;

import app.callback5.TaskExecutor;

public final class EditorItemClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens, 1 renames, and any other value runs the background
     * task.
     */
    public final int action;
    public final EditorListAdapter adapter;
    public final EditorData data;

    public EditorItemClickListener(EditorListAdapter adapter, EditorData data, int action) {
        this.action = action;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // open the draft in the matching editor
                CallbackDispatcher itemListener = adapter.itemListener;
                if (itemListener != null) {
                    adapter.getItemPosition(data);
                    EditortListActivity activity = (EditortListActivity) itemListener.getObserver();
                    int type = activity.type;
                    // Only list types 0, 2 and 3 open an editor. For any other type the tap does
                    // nothing and no event is recorded.
                    if (type == 0 || type == 2 || type == 3) {
                        Bundle bundle = app.generated.Paths.bundle("type", "draft");
                        // The click is recorded with a draft tag before the editor activity
                        // starts.
                        activity.onRecordClick(TrackEvent.clk_edit_scrip_to_edit, bundle);
                        int editorType = activity.type;
                        // Type 0 goes to one editor activity and types 2 and 3 go to the other.
                        // Both receive the draft under the key data.
                        if (editorType == 0) {
                            Context context = activity.mContext;
                            Intent intent = new Intent(context, EditorActivity.class);
                            intent.putExtra("data", data);
                            context.startActivity(intent);
                        } else if (editorType == 2 || editorType == 3) {
                            Context context = activity.mContext;
                            Intent intent = new Intent(context, LannoRexEditorActivity.class);
                            intent.putExtra("data", data);
                            context.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 1: {
                // show the rename dialog for this draft
                CallbackDispatcher itemListener = adapter.itemListener;
                if (itemListener != null) {
                    int position = adapter.getItemPosition(data);
                    EditortListActivity activity = (EditortListActivity) itemListener.getObserver();
                    // The position and draft are stored on the activity so the dialog's result
                    // callback, which holds the activity, knows which item to rename.
                    activity.selectedIndex = position;
                    activity.selectedData = data;
                    // The dialog is built once and then reused. Its result callback is attached
                    // only when the dialog is created.
                    if (activity.loadingDialog == null) {
                        activity.loadingDialog = new InputDialog(activity.mContext);
                        activity.loadingDialog.inputListener = new EditorResultCallback(activity);
                    }
                    // With null data the selection is still stored, but no dialog appears.
                    if (data != null) {
                        activity.loadingDialog.setInputText(data.getName());
                        activity.loadingDialog.show();
                    }
                }
                return;
            }
            default: {
                CallbackDispatcher itemListener = adapter.itemListener;
                if (itemListener != null) {
                    int position = adapter.getItemPosition(data);
                    InitActivity activity = (EditortListActivity) itemListener.getObserver();
                    // The loading dialog is shown before the task is queued. The task gets the
                    // activity, the draft, its position and the fixed code 13.
                    activity.showLoadingDialog();
                    TaskExecutor.getInstance().execute(new PrintTaskRunnable(activity, data, position, 13));
                }
                return;
            }
        }
    }
}
