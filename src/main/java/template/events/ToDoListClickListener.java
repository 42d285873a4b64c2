package template.events;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.view.View;

import app.bitmap.ImageSaveTask;
import app.callback5.FileUtils2;
import app.scan2.DialogCallback;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.template.ToDoListEditActivity;

import java.io.File;
import java.util.Objects;

public final class ToDoListClickListener implements View.OnClickListener {
    public final int action;
    public final ToDoListEditActivity activity;

    public ToDoListClickListener(ToDoListEditActivity toDoListEditActivity, int action) {
        this.action = action;
        this.activity = toDoListEditActivity;
    }

    @Override
    public final void onClick(View view) {
        ToDoListEditActivity toDoListEditActivity = this.activity;
        switch (this.action) {
            case 0:
                toDoListEditActivity.finish();
                return;
            case 1:
                toDoListEditActivity.showLoadingDialog();
                // The bitmap takes the view's current size, so the view must be laid out; a zero
                // width or height makes createBitmap throw.
                Bitmap createBitmap = Bitmap.createBitmap(toDoListEditActivity.todoListView.getWidth(), toDoListEditActivity.todoListView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = app.generated.PixelMath.filledCanvas(createBitmap, -1);
                toDoListEditActivity.todoListView.draw(canvas);
                File externalCacheDir = toDoListEditActivity.mContext.getExternalCacheDir();
                // When the external cache dir is null or absent, the image goes to a print folder
                // under the app's internal files dir. Otherwise the print dir from
                // CachePathProvider is used.
                String printDir = (externalCacheDir == null || !externalCacheDir.exists()) ? toDoListEditActivity.mContext.getFilesDir().getAbsolutePath() + "/print/" : CachePathProvider.instance.getPrintDir();
                FileUtils2.deleteDirByPath(printDir);
                FileUtils2.createDirByPath(printDir);
                new ImageSaveTask(toDoListEditActivity.mContext, createBitmap, app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(printDir), ".jpg"), true, new DialogCallback(toDoListEditActivity, 10)).execute(new Void[0]);
                return;
            default:
                Editable text = toDoListEditActivity.inputEditText.getText();
                // Editable text may be null by its contract. requireNonNull turns that into an
                // immediate exception before addTodoItem runs.
                Objects.requireNonNull(text);
                toDoListEditActivity.addTodoItem(text.toString());
                return;
        }
    }
}
