/*
 * Serves two roles for DecorativeEditActivity. As a progress listener, only the end of a touch
 * applies the value as the sticky note's paint size, so the size changes once per drag. As a
 * file-ready callback, it closes the loading dialog, then shows the template's sticky note or
 * closes the screen if the file is missing.
 */
package template.events;

import app.common.FileReadyCallback;
import app.imageview.ProgressListener;
import com.pelvelix.newprint.template.DecorativeEditActivity;

import java.io.File;

public final class DecorativeEditSaveCallback implements ProgressListener, FileReadyCallback {
    public final DecorativeEditActivity activity;

    public DecorativeEditSaveCallback(DecorativeEditActivity decorativeEditActivity) {
        this.activity = decorativeEditActivity;
    }

    @Override
    public void onProgressChanged(int extent, int max) {
    }

    @Override
    public void onStartTouch(int progress) {
    }

    @Override
    public void onStopTouch(int progress) {
        this.activity.stickyNoteView.setPaintSize(progress);
    }

    @Override
    public void onFileReady(File file) {
        DecorativeEditActivity decorativeEditActivity = this.activity;
        decorativeEditActivity.dismissLoadingDialog();
        if (file.exists()) {
            decorativeEditActivity.showStickyNote(decorativeEditActivity.template);
        } else {
            decorativeEditActivity.finish();
        }
    }
}
