/*
 * One listener class serves several buttons of the decorative edit screen, chosen by the action
 * code given at construction. Code 0 closes the screen, 1 starts text entry, 2 and 3 step the
 * drawing history back and forward, and 4 and 5 switch pan mode on and off. Any other code renders
 * the sticky note to an image and saves it. That save hands off to ImageSaveTask with a
 * DecorativeEditCallback, whose onResult dismisses the loading dialog opened here and starts
 * printing.
 */
package template.events;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.bitmap.ImageSaveTask;
import app.callback5.FileUtils2;
import app.tattoo.ai.ActionTask;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.template.DecorativeEditActivity;

public final class DecorativeEditClickListener implements View.OnClickListener {
    public final int action;
    public final DecorativeEditActivity activity;

    public DecorativeEditClickListener(DecorativeEditActivity decorativeEditActivity, int action) {
        this.action = action;
        this.activity = decorativeEditActivity;
    }

    @Override
    public final void onClick(View view) {
        DecorativeEditActivity decorativeEditActivity = this.activity;
        switch (this.action) {
            case 0:
                decorativeEditActivity.finish();
                return;
            case 1:
                decorativeEditActivity.textEditView.requestFocus();
                Context context = decorativeEditActivity.mContext;
                View view2 = decorativeEditActivity.textEditView;
                // The keyboard-showing steps are skipped when either the context or the view is
                // null, but graffiti is still turned off below.
                if (!(context == null || view2 == null)) {
                    view2.setFocusable(true);
                    view2.setFocusableInTouchMode(true);
                    view2.requestFocus();
                    // ActionTask runs after a 100 ms delay, so it acts once the focus request
                    // above has been handled.
                    view2.postDelayed(new ActionTask(27, context, view2), 100);
                }
                // Drawing is disabled while text is being entered.
                decorativeEditActivity.stickyNoteView.setGraffitiable(false);
                return;
            case 2:
                decorativeEditActivity.stickyNoteView.graffitiView.undo();
                return;
            case 3:
                decorativeEditActivity.stickyNoteView.graffitiView.reundo();
                return;
            case 4:
                decorativeEditActivity.switchPanMode(true);
                return;
            case 5:
                decorativeEditActivity.switchPanMode(false);
                return;
            default:
                // The dialog stays up until DecorativeEditCallback.onResult dismisses it, after
                // the save finishes.
                decorativeEditActivity.showLoadingDialog();
                decorativeEditActivity.textEditView.clearFocus();
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(decorativeEditActivity.mActivity);
                // The bitmap takes the view's current size, so the view must already be laid out;
                // a zero width or height makes createBitmap throw. RGB_565 stores no alpha
                // channel.
                Bitmap bitmap = Bitmap.createBitmap(decorativeEditActivity.stickyNoteView.getWidth(), decorativeEditActivity.stickyNoteView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = app.generated.PixelMath.filledCanvas(bitmap, -1);
                // The note's hint is only a prompt on screen, so an empty note prints blank.
                CharSequence hint = decorativeEditActivity.stickyNoteView.textInput.getHint();
                decorativeEditActivity.stickyNoteView.textInput.setHint(null);
                decorativeEditActivity.stickyNoteView.draw(canvas);
                // The hint is restored right after the synchronous draw, so the on-screen prompt
                // returns while the saved bitmap stays without it.
                decorativeEditActivity.stickyNoteView.textInput.setHint(hint);
                String printDir = CachePathProvider.instance.getPrintDir();
                // Deleting and recreating the print directory means the save below writes into a
                // freshly created folder.
                FileUtils2.deleteDirByPath(printDir);
                FileUtils2.createDirByPath(printDir);
                // The file is named from printDir plus a time part and a .jpg suffix.
                new ImageSaveTask(decorativeEditActivity.mContext, bitmap, app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(printDir), ".jpg"), true, new DecorativeEditCallback(decorativeEditActivity)).execute(new Void[0]);
                return;
        }
    }
}
