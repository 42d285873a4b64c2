/*
 * Connects A4ScanHomeActivity's file list and camera permission to the next screen. A granted
 * camera permission opens the photo screen for the selected tab, and a tapped file opens a screen
 * chosen by its type. A file action runs a PrintTaskRunnable through TaskExecutor, and a long
 * press opens an input dialog prefilled with the file name. A denied permission does nothing.
 */
package app.scan2;

import android.content.Context;
import android.content.Intent;

import com.pelvelix.newprint.camera.TakePhotosTypeActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.A4ScanEditActivity;
import com.pelvelix.newprint.image.A4ScanHomeActivity;
import com.pelvelix.newprint.image.TakeCertPhotoActivity;
import com.pelvelix.newprint.room.entity.LocalFile;

import java.util.List;

import app.callback5.TaskExecutor;
import app.dispatch.PrintTaskRunnable;
import app.list.PermissionAction;
import app.listeners.LocalFileListener;

public final class ScanHomeCallbacks implements PermissionAction, LocalFileListener {
    public final A4ScanHomeActivity activity;

    public ScanHomeCallbacks(A4ScanHomeActivity a4ScanHomeActivity) {
        this.activity = a4ScanHomeActivity;
    }

    @Override // app.list.PermissionAction
    public void onGranted(List list) {
        A4ScanHomeActivity a4ScanHomeActivity = this.activity;
        Context context = a4ScanHomeActivity.mContext;
        int selectedTabPosition = a4ScanHomeActivity.tabLayout.getSelectedTabPosition();
        Intent intent = new Intent(context, (Class<?>) TakePhotosTypeActivity.class);
        // The extra is the raw tab index, not the file type that ScanHomeTabListener derives from
        // it.
        intent.putExtra("type", selectedTabPosition);
        context.startActivity(intent);
    }

    @Override // app.list.PermissionAction
    public void onDenied(List list) {
    }

    @Override // app.listeners.LocalFileListener
    public void onFileClick(LocalFile localFile) {
        // Type 1 is what the first tab lists; every other type goes to TakeCertPhotoActivity.
        if (localFile.getType() == 1) {
            Context context = this.activity.mContext;
            Intent intent = new Intent(context, (Class<?>) A4ScanEditActivity.class);
            intent.putExtra("data", localFile);
            context.startActivity(intent);
            return;
        }
        Context context2 = this.activity.mContext;
        Intent intent2 = new Intent(context2, (Class<?>) TakeCertPhotoActivity.class);
        intent2.putExtra("data", localFile);
        context2.startActivity(intent2);
    }

    @Override // app.listeners.LocalFileListener
    public void onFileAction(int action, LocalFile localFile) {
        A4ScanHomeActivity a4ScanHomeActivity = this.activity;
        a4ScanHomeActivity.showLoadingDialog();
        // The loading dialog is shown before the work is queued, and the runnable gets both the
        // action code and the file.
        TaskExecutor.getInstance().execute(new PrintTaskRunnable(a4ScanHomeActivity, localFile, action, 23));
    }

    @Override // app.listeners.LocalFileListener
    public void onFileLongClick(int position, LocalFile localFile) {
        A4ScanHomeActivity a4ScanHomeActivity = this.activity;
        // Position and file are kept on the activity for use after input is entered; they are
        // stored even when localFile is null, though the dialog then stays hidden.
        a4ScanHomeActivity.selectedIndex = position;
        a4ScanHomeActivity.localFile = localFile;
        // Created once and reused for later long presses.
        if (a4ScanHomeActivity.loadingDialog == null) {
            a4ScanHomeActivity.loadingDialog = new InputDialog(a4ScanHomeActivity.mContext);
            a4ScanHomeActivity.loadingDialog.inputListener = new DialogCallback(a4ScanHomeActivity, 2);
        }
        if (localFile != null) {
            a4ScanHomeActivity.loadingDialog.setInputText(localFile.getFileName());
            a4ScanHomeActivity.loadingDialog.show();
        }
    }
}
