package callback;

import app.callback5.TaskExecutor;
import app.device.TaskRunnable;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.TextInputListener;

/**
 * Rename dialogs of the saved text lists: 6 renames the selected banner text, 7 the selected text.
 * The new name is written to the database off the UI thread; the task then refreshes the row.
 */
public final class CallbackListener implements TextInputListener {
    private final InitActivity activity;
    private final int code;

    public CallbackListener(InitActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onTextInput(String text) {
        activity.showLoadingDialog();
        TaskExecutor.getInstance().execute(new TaskRunnable(code == 6 ? 3 : 5, activity, text));
    }
}
