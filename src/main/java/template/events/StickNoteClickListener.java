/*
 * Handles the sticky note edit screen's buttons by action code: 0 closes the screen, 1 opens the
 * text style panel, and any other code renders decorativeView to an image and saves it. The style
 * panel is built on first use and kept in the activity's editorView, with a StickNoteEditCallback
 * as its listener. Later clicks therefore reuse the same panel and its settings.
 */
package template.events;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import app.bitmap.ImageSaveTask;
import app.callback5.FileUtils2;
import app.scan2.DialogCallback;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.template.StickNoteEditActivity;

public final class StickNoteClickListener implements View.OnClickListener {
    public final int action;
    public final StickNoteEditActivity activity;

    public StickNoteClickListener(StickNoteEditActivity stickNoteEditActivity, int action) {
        this.action = action;
        this.activity = stickNoteEditActivity;
    }

    @Override
    public final void onClick(View view) {
        StickNoteEditActivity stickNoteEditActivity = this.activity;
        switch (this.action) {
            case 0:
                stickNoteEditActivity.finish();
                return;
            case 1:
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(stickNoteEditActivity);
                // Built once, starting with all three style flags off, ALIGN_NORMAL alignment and
                // text size 24.
                if (stickNoteEditActivity.editorView == null) {
                    SheetPanel sheetPanel = new SheetPanel(stickNoteEditActivity.mContext);
                    stickNoteEditActivity.editorView = sheetPanel;
                    sheetPanel.setTextStyle(false, false, false, Layout.Alignment.ALIGN_NORMAL);
                    stickNoteEditActivity.editorView.setTextSize(24);
                    stickNoteEditActivity.editorView.setListener(new StickNoteEditCallback(stickNoteEditActivity));
                }
                stickNoteEditActivity.editorView.showForView(false, false);
                return;
            default:
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(stickNoteEditActivity.mActivity);
                // str keeps the hint so it can be put back. It stays empty when there is no edit
                // input.
                String str = "";
                TextView editInput = stickNoteEditActivity.decorativeView.getEditInput();
                // Hide the hint so it is not drawn into the image.
                if (editInput != null) {
                    str = editInput.getHint().toString();
                    editInput.setHint("");
                }
                stickNoteEditActivity.showLoadingDialog();
                Bitmap createBitmap = Bitmap.createBitmap(stickNoteEditActivity.decorativeView.getWidth(), stickNoteEditActivity.decorativeView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = app.generated.PixelMath.filledCanvas(createBitmap, -1);
                // Focus is cleared before drawing, so the captured image shows the view in its
                // unfocused state.
                stickNoteEditActivity.decorativeView.clearFocus();
                stickNoteEditActivity.decorativeView.draw(canvas);
                String printDir = CachePathProvider.instance.getPrintDir();
                FileUtils2.deleteDirByPath(printDir);
                FileUtils2.createDirByPath(printDir);
                new ImageSaveTask(stickNoteEditActivity.mContext, createBitmap, app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(printDir), ".jpg"), true, new DialogCallback(stickNoteEditActivity, 9)).execute(new Void[0]);
                // The hint is restored once the synchronous draw is done. The save task works on
                // the bitmap, not on the view.
                if (editInput != null) {
                    editInput.setHint(str);
                    return;
                }
                return;
        }
    }
}
