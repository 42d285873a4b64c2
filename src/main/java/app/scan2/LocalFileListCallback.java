/*
 * Handles the local file list screen's callbacks for permission results, taps, action buttons and
 * long presses. A granted permission opens the photo taker, and a tap opens the preview for that
 * file. An action button queues a PrintTaskRunnable. A long press stores the chosen file on the
 * activity and opens the rename dialog, whose DialogCallback (kind 4, the default branch) reads
 * that selection back.
 */
package app.scan2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import app.callback5.TaskExecutor;
import app.analytics.TrackEvent;
import app.dispatch.PrintTaskRunnable;
import app.listeners.LocalFileListener;
import app.list.PermissionAction;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.ImagePreViewActivity;
import com.pelvelix.newprint.image.LocalFileListActivity;
import com.pelvelix.newprint.room.entity.LocalFile;

import java.util.List;

public final class LocalFileListCallback implements PermissionAction, LocalFileListener {

    public final LocalFileListActivity activity;

    public LocalFileListCallback(LocalFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List permissions) {
        TakePhotosActivity.launch(activity.mActivity, true, true,
                new TaggedCallback(this, 25));
    }

    /**
     * A denied permission does nothing, and the list stays as it is.
     */
    @Override
    public void onDenied(List permissions) {
    }

    @Override
    public void onFileClick(LocalFile localFile) {
        // The tap is logged as a draft-to-edit click before the preview opens with the file under
        // the data extra.
        Bundle bundle = app.generated.Paths.bundle("type", "draft");
        activity.onRecordClick(TrackEvent.clk_scan_to_edit, bundle);
        Activity mActivity = activity.mActivity;
        Intent intent = new Intent(mActivity, ImagePreViewActivity.class);
        intent.putExtra("data", localFile);
        mActivity.startActivity(intent);
    }

    @Override
    public void onFileAction(int type, LocalFile localFile) {
        activity.showLoadingDialog();
        // Tag 24, the action type and the file travel with the runnable, which then reports back
        // to the activity.
        TaskExecutor.getInstance().submit(new PrintTaskRunnable(activity, localFile, type, 24));
    }

    @Override
    public void onFileLongClick(int index, LocalFile localFile) {
        // These are stored before the null check so the rename callback sees this file. A null
        // file still replaces the earlier selection but opens no dialog.
        activity.selectedIndex = index;
        activity.selectedFile = localFile;
        if (activity.dialog == null) {
            activity.dialog = new InputDialog(activity.mContext);
            // The dialog is created once. Later long presses reuse it and only change its text.
            activity.dialog.inputListener = new DialogCallback(activity, 4);
        }
        if (localFile != null) {
            activity.dialog.setInputText(localFile.getFileName());
            activity.dialog.show();
        }
    }
}
