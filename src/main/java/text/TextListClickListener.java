/*
 * Click handler for a row of the plain text list, with the same three modes as the banner list.
 * Type 0 opens the row's MicroText in TextEditorActivity, type 1 prints it in the background, and
 * any other type opens an InputDialog filled with its name. Each branch reaches the
 * TextListActivity through the adapter's callback and does nothing when that callback is null. The
 * item is the one captured when the listener was built.
 */
package text;

import android.content.Intent;
import android.view.View;

import app.callback.CallbackAdapter;
import callback.CallbackListener;
import app.dispatch.PrintTaskRunnable;
import app.callback5.TaskExecutor;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.TextEditorActivity;
import com.pelvelix.newprint.text.TextListActivity;
import com.pelvelix.newprint.text.adapter.TextListAdapter;

public final class TextListClickListener implements View.OnClickListener {
    public final int type;
    public final MicroText microText;
    public final TextListAdapter adapter;

    public TextListClickListener(TextListAdapter textListAdapter, MicroText microText, int type) {
        this.type = type;
        this.adapter = textListAdapter;
        this.microText = microText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextListAdapter textListAdapter = this.adapter;
                MicroText microText = this.microText;
                CallbackAdapter callbackAdapter = textListAdapter.callback;
                if (callbackAdapter != null) {
                    textListAdapter.getItemPosition(microText);
                    // A MicroText whose type is 1 passes true to openEditor along with the "draft"
                    // source, and any other type passes false.
                    boolean keep = microText.getType() == 1;
                    TextListActivity textListActivity = (TextListActivity) callbackAdapter.target;
                    textListActivity.openEditor("draft", keep);
                    // The item is passed under the "data" extra, so the editor receives the item
                    // rather than a list index.
                    textListActivity.mContext.startActivity(new Intent(textListActivity.mContext, TextEditorActivity.class).putExtra("data", microText));
                    return;
                }
                return;
            case 1: {
                CallbackAdapter itemCallback = this.adapter.callback;
                if (itemCallback != null) {
                    // The position is looked up from the item at click time and passed with it.
                    // The final 1 sets this print apart from the banner list's 0.
                    int position = this.adapter.getItemPosition(this.microText);
                    InitActivity activity = (TextListActivity) itemCallback.target;
                    activity.showLoadingDialog();
                    TaskExecutor.getInstance().execute(new PrintTaskRunnable(activity, this.microText, position, 1));
                }
                return;
            }
            default:
                TextListAdapter adapter = this.adapter;
                MicroText item = this.microText;
                CallbackAdapter callback = adapter.callback;
                if (callback != null) {
                    int itemPosition = adapter.getItemPosition(item);
                    TextListActivity textListActivity = (TextListActivity) callback.target;
                    // The row's index and item are stored on the activity before the dialog opens,
                    // so its listener (CallbackListener with code 7) can tell which text the input
                    // is for.
                    textListActivity.selectedTab = itemPosition;
                    textListActivity.selectedText = item;
                    // The dialog is created on first use and reused by later clicks.
                    if (textListActivity.loadingDialog == null) {
                        InputDialog inputDialog = new InputDialog(textListActivity.mContext);
                        textListActivity.loadingDialog = inputDialog;
                        inputDialog.inputListener = new CallbackListener(textListActivity, 7);
                    }
                    // With a null item the dialog is not shown, although the selection was already
                    // stored.
                    if (item != null) {
                        textListActivity.loadingDialog.setInputText(item.getName());
                        textListActivity.loadingDialog.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
