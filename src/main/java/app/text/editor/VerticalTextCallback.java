/*
 * Handles the vertical text fragment's save prompts and its render result. Save work goes to the
 * executor as TaskRunnable type 10, and finished file paths go to the fragment's listener.
 */
package app.text.editor;

import app.device.TaskRunnable;

import com.pelvelix.newprint.dialog.OnBooleanResultListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.text.fragment.VerticalTextFragment;

import java.util.ArrayList;

import app.callback5.FilePathCallback;
import app.callback5.TaskExecutor;

public final class VerticalTextCallback implements FilePathCallback, TextInputListener, OnBooleanResultListener {

    public final VerticalTextFragment fragment;

    public VerticalTextCallback(VerticalTextFragment f) {
        fragment = f;
    }

    @Override
    public void onResult2(boolean alter) {
        var f = fragment;
        // True drops the record so the name dialog reopens; false reuses the stored name and needs
        // microText to be non-null.
        if (alter) { // 分配新对象不保留名称
            f.microText = null;
            f.showTextDialog();
        } else { // 保留文件名称
            var text = f.microText.getName();
            // A fragment without a context starts nothing and shows no loading dialog.
            if (f.context == null) return;
            f.showLoadingDialog();
            f.editView.clearFocus();
            TaskExecutor.getInstance().execute(new TaskRunnable(10, f, text));
        }
    }

    @Override
    public void onResult(String src) {
        var f = fragment;
        // The dialog closes even when there is no listener; when there is one, the single path
        // arrives wrapped in a one-item list.
        f.dismissLoadingDialog();
        if (f.listener != null) {
            var path = new ArrayList<String>();
            path.add(src);
            f.listener.onResult(path);
        }
    }

    @Override
    public void onTextInput(String text) {
        var f = fragment;
        if (f.context == null) return;
        f.showLoadingDialog();
        f.editView.clearFocus();
        TaskExecutor.getInstance().execute(new TaskRunnable(10, f, text));
    }

}
