/*
 * Click handler for the file home screen: kind 0 closes the screen and any other kind shows the
 * home menu dialog.
 */
package app.document.ui;

import android.view.View;

import app.callback.ActionDispatcher;
import com.pelvelix.newprint.document.FileHomeActivity;
import newprint.home.dialog.HomeMenuDialog;

public final class FileHomeClickListener implements View.OnClickListener {

    public final int kind;
    public final FileHomeActivity fileHomeActivity;

    public FileHomeClickListener(FileHomeActivity fileHomeActivity, int kind) {
        this.kind = kind;
        this.fileHomeActivity = fileHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        FileHomeActivity fileHomeActivity = this.fileHomeActivity;
        switch (kind) {
            case 0:
                fileHomeActivity.finish();
                return;
            default:
                // The menu dialog is built once and kept on the activity, with an ActionDispatcher
                // of kind 22 as its listener; later clicks only show it again.
                if (fileHomeActivity.helper == null) {
                    HomeMenuDialog homeMenuDialog = new HomeMenuDialog(fileHomeActivity);
                    fileHomeActivity.helper = homeMenuDialog;
                    homeMenuDialog.listener = new ActionDispatcher(fileHomeActivity, 22);
                }
                fileHomeActivity.helper.show();
        }
    }
}
