package template.events;

import app.common.FileReadyCallback;
import app.imageview.EditFieldCallback;
import com.pelvelix.newprint.template.ToDoListEditActivity;
import com.pelvelix.newprint.template.view.ToDoListCallback;

import java.io.File;

/**
 * Receives typed text from the input dialog and the saved image from the save task.
 */
public final class ToDoListEditCallback implements EditFieldCallback, ToDoListCallback, FileReadyCallback {
    public final ToDoListEditActivity activity;

    public ToDoListEditCallback(ToDoListEditActivity toDoListEditActivity) {
        this.activity = toDoListEditActivity;
    }

    @Override
    public void onFocusedWithText(boolean focusedWithText) {
    }

    /**
     * Each result is passed to addTodoItem as given.
     */
    @Override
    public void onResult(String text) {
        this.activity.addTodoItem(text);
    }

    @Override
    public void onTextEdited(String text) {
    }

    @Override
    public void onFileReady(File file) {
        ToDoListEditActivity toDoListEditActivity = this.activity;
        toDoListEditActivity.dismissLoadingDialog();
        if (file.exists()) {
            toDoListEditActivity.loadTodoImages();
        } else {
            toDoListEditActivity.finish();
        }
    }
}
