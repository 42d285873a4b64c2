/*
 * Adapts a wrapped click listener to two callbacks, casting it differently in each. onResult
 * treats it as a ViewClickListener whose target is an EditorActivity, and opens free cropping of
 * the given path. The crop result goes back through a CallbackDispatcher with selector 11.
 * onTextInput treats the listener as an EditortListActivity.
 */
package com.pelvelix.newprint.editor;

import android.view.View;

import app.util.CallbackDispatcher;
import app.click.ViewClickListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.image.FreeCropActivity;
import app.callback5.FilePathCallback;
import app.callback5.TaskExecutor;

public final class EditorResultCallback implements FilePathCallback, TextInputListener {

    public final View.OnClickListener listener;

    public EditorResultCallback(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String str) {
        ViewClickListener viewClickListener = (ViewClickListener) this.listener;
        FreeCropActivity.start(((EditorActivity) viewClickListener.target).mActivity, str, false, new CallbackDispatcher(viewClickListener, 11));
    }

    @Override
    public final void onTextInput(String title) {
        EditortListActivity editortListActivity = (EditortListActivity) this.listener;
        // Without selectedData nothing happens. Otherwise the loading dialog appears and
        // EditorUiTask 23 runs on the TaskExecutor with the entered title.
        if (editortListActivity.selectedData != null) {
            editortListActivity.showLoadingDialog();
            TaskExecutor.getInstance().execute(new EditorUiTask(23, editortListActivity, title));
        }
    }
}
