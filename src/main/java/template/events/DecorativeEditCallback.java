/*
 * Routes callbacks from the decorative editing screen's helpers back into DecorativeEditActivity.
 * A finished image result goes to one of two print screens. A focus change is passed to the sticky
 * note view's setInput. A check change updates the bold and italic buttons. The class holds only
 * the activity reference, so every handler acts on that activity's fields.
 */
package template.events;

import app.callback5.FilePathCallback;
import app.imageview.FocusChangeCallback;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.template.DecorativeEditActivity;
import com.pelvelix.newprint.template.view.StickyNoteCallback;
import callback.EditCallback;

public final class DecorativeEditCallback implements StickyNoteCallback, FilePathCallback, FocusChangeCallback, EditCallback {
    public final DecorativeEditActivity activity;

    public DecorativeEditCallback(DecorativeEditActivity decorativeEditActivity) {
        this.activity = decorativeEditActivity;
    }

    @Override
    public void onResult(String result) {
        DecorativeEditActivity decorativeEditActivity = this.activity;
        // Closes the loading dialog that DecorativeEditClickListener's save action opened before
        // handing the image to ImageSaveTask.
        decorativeEditActivity.dismissLoadingDialog();
        // The flag check picks the print screen. Both receive the result string and the value 1,
        // and only the PrintActivity path also gets the source-screen tag.
        boolean checkFlags = Helpers.checkFlags(PrinterConfigHelper.Companion);
        if (checkFlags) {
            CommonPrintActivity.start(decorativeEditActivity.mActivity, PrintType.IMAGE, result, 1);
        } else {
            PrintActivity.start(decorativeEditActivity.mActivity, result, 1, "StickyNoteEditActivity");
        }
    }

    @Override
    public void onFocusChanged(boolean s) {
        DecorativeEditActivity decorativeEditActivity = this.activity;
        decorativeEditActivity.stickyNoteView.setInput(s);
    }

    /**
     * The drawing's undo and redo state shows on the two history buttons.
     */
    @Override
    public void onCheckChanged(boolean bold, boolean skew) {
        DecorativeEditActivity decorativeEditActivity = this.activity;
        decorativeEditActivity.boldButton.setCheck(bold);
        decorativeEditActivity.italicButton.setCheck(skew);
    }
}
