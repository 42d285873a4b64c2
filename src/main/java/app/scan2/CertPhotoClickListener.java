/*
 * Handles three buttons on the cert photo screen, chosen by the action code fixed at construction.
 * Action 0 closes the screen. Action 1 empties the print cache folder and saves the current paper
 * image there as a timestamped JPEG on a background task. Any other value opens the rename dialog,
 * which is kept on the activity.
 */
package app.scan2;

import android.view.View;


import app.callback5.FileUtils2;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.TakeCertPhotoActivity;
import com.pelvelix.newprint.room.entity.LocalFile;

import app.bitmap.ImageSaveTask;

public final class CertPhotoClickListener implements View.OnClickListener {

    public final int action;
    public final TakeCertPhotoActivity activity;

    public CertPhotoClickListener(TakeCertPhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                activity.finish();
                return;

            case 1:
                // Deleting and then recreating the folder leaves the new JPEG as the only file in
                // it.
                String path = CachePathProvider.instance.getPrintDir();
                FileUtils2.deleteDirByPath(path);
                FileUtils2.createDirByPath(path);

                // The save result goes back to the activity through TaggedCallback tag 26.
                new ImageSaveTask(activity.mContext, activity.paperImageView.getBitmap(),
                        app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(path), ".jpg"), true,
                        new TaggedCallback(activity, 26))
                    .execute(new Void[0]);
                return;

            default:
                // The dialog is built once and cached on the activity, so later clicks reuse it
                // with the same CertTextInputListener.
                if (activity.dialog == null) {
                    activity.dialog = new InputDialog(activity.mContext);
                    activity.dialog.inputListener = new CertTextInputListener(activity);
                }
                LocalFile localFile = activity.localFile;
                // Without a local file, the dialog opens with whatever text it held before.
                if (localFile != null) {
                    activity.dialog.setInputText(localFile.getFileName());
                }
                activity.dialog.show();
                return;

        }
    }
}
