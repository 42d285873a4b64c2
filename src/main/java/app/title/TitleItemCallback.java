/*
 * Receives the camera permission result and the click, action and long-press events of the
 * local-file list for a TitleListActivity, and acts through that activity's fields and screens.
 * Long presses write state back into the activity: the selected position, the selected file and
 * its shared input dialog.
 */
package app.title;

import app.generated.Helpers;

import app.dispatch.PrintTaskRunnable;

import app.permission.PrinterManager;

import app.evmevel.TaggedCallbackRouter;

import android.os.Bundle;

import app.analytics.TrackEvent;

import app.callback.CallbackDispatcher;

import app.callback5.TaskExecutor;

import app.list.PermissionAction;

import app.listeners.LocalFileListener;

import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.print.PrintTitleActivity;
import com.pelvelix.newprint.room.entity.LocalFile;
import com.pelvelix.newprint.title.TitleListActivity;

import java.util.List;

public final class TitleItemCallback implements PermissionAction, LocalFileListener {
    public final TitleListActivity activity;

    public TitleItemCallback(TitleListActivity titleListActivity) {
        activity = titleListActivity;
    }

    /**
     * A refusal is ignored, and the user stays on the list.
     */
    @Override
    public void onDenied(List list) {
    }

    @Override
    public void onGranted(List list) {
        // Once granted, opens the camera screen when Helpers.isReady() holds, otherwise the device
        // list.
        if (Helpers.isReady()) {
            TakePhotosActivity.launch(activity.mActivity, true, false, new TaggedCallbackRouter(this, 14));
        } else {
            activity.startActivity(DeviceListActivity.class);
        }
    }

    @Override
    public void onFileClick(LocalFile localFile) {
        TrackEvent type = TrackEvent.clk_item_print_to_edit;
        Bundle bundle = app.generated.Paths.bundle("type", "draft");
        int defaultIndex = TitleListActivity.DEFAULT_INDEX;
        activity.onRecordClick(type, bundle);
        PrinterManager.getInstance();
        // Editing a draft needs a connected printer. Without one, the user is sent to pick a
        // device first.
        if (PrinterManager.isConnected()) {
            PrintTitleActivity.start(activity.mActivity, localFile);
        } else {
            activity.startActivity(DeviceListActivity.class);
        }
    }

    @Override
    public void onFileAction(int action, LocalFile localFile) {
        int defaultIndex = TitleListActivity.DEFAULT_INDEX;
        // The loading dialog is shown before the task is queued, so it is already up when the
        // background work starts.
        activity.showLoadingDialog();
        TaskExecutor.getInstance().execute(new PrintTaskRunnable(activity, localFile, action, 6));
    }

    @Override
    public void onFileLongClick(int index, LocalFile localFile) {
        activity.selectedPosition = index;
        activity.selectedFile = localFile;
        // One InputDialog is created lazily and reused for later long presses. Its listener is set
        // only once, when the dialog is created.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new InputDialog(activity.mContext);
            activity.loadingDialog.inputListener = new CallbackDispatcher(activity, 23);
        }
        // A null file still updates the two selection fields above but opens no dialog.
        if (localFile != null) {
            activity.loadingDialog.setInputText(localFile.getFileName());
            activity.loadingDialog.show();
        }
    }
}
