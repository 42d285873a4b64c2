/*
 * Answers the horizontal text fragment's save prompts by showing the loading dialog and then
 * starting a save-mode TextRenderTask on the task executor.
 */
package app.text.editor;

import com.pelvelix.newprint.dialog.OnBooleanResultListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment;

import app.callback5.TaskExecutor;

public final class TextDialogListener implements TextInputListener, OnBooleanResultListener {

    public final HorizontalTextFragment fragment;

    public TextDialogListener(HorizontalTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult2(boolean alter) {
        var f = fragment;
        // True discards the current record, so the name dialog opens again and the save creates a
        // new entry; false keeps the existing record and its name, so microText must be non-null
        // here.
        if (alter) { // 新文档
            f.microText = null;
            f.showTextDialog();
        } else { // 保持原名
            var name = f.microText.getName();
            f.showLoadingDialog();
            TaskExecutor.getInstance().execute(new TextRenderTask(f, name, 1));
        }
    }

    @Override
    public void onTextInput(String text) {
        var f =fragment;
        f.showLoadingDialog();
        // The typed text becomes the record name only when no record exists yet.
        TaskExecutor.getInstance().execute(new TextRenderTask(f, text, 1));
    }

}
