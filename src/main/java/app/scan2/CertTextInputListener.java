package app.scan2;

import app.listeners2.PaperImageListener;
import app.codec.TextInputCallback;
import app.callback5.TaskExecutor;
import app.tattoo.ai.ActionTask;

import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.image.TakeCertPhotoActivity;

/**
 * Receives the name typed into the cert photo rename dialog, and stands for the screen when a
 * photo cell is tapped.
 */
public final class CertTextInputListener implements TextInputCallback, TextInputListener, PaperImageListener {

    public final TakeCertPhotoActivity activity;

    public CertTextInputListener(TakeCertPhotoActivity activity) {
        this.activity = activity;
    }

    /** A cancelled rename leaves the photo's name as it was. */
    @Override
    public void onCancel() {
    }

    @Override
    public void onTextInput(String text) {
        // The loading dialog appears before the rename runs off the main thread as action 26.
        activity.showLoadingDialog();
        TaskExecutor.getInstance().submit(new ActionTask(26, activity, text));
    }
}
