/*
 * Runs the firmware upgrade after the user confirms in the dialog. onConfirm either uploads a file
 * that was already downloaded or starts a download first, and onChanged finishes the download path
 * by uploading or by reporting failure. Both paths rely on the activity's pendingFilePath, which
 * onConfirm sets before either upload can start. onCancel only records a preference flag and
 * touches no download state.
 */
package app.home.tasks;

import android.app.DownloadManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.newprint.device.bean.FirmWareConfirmListener;
import com.pelvelix.newprint.dialog.OnCancelCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.HomeActivity;

import java.io.File;

import app.callback5.FileUtils2;
import app.download.ChangeCallback;
import app.download.ChangeCallbackHolder;
import app.download.ChangeEvent;
import app.prefs.AppUtil;

public final class FirmwareUpgradeCallback implements ChangeCallback, OnCancelCallback, FirmWareConfirmListener {

    public final HomeActivity activity;

    public FirmwareUpgradeCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // app.download.ChangeCallback
    public void onChanged(ChangeEvent changeEvent, boolean downloaded) {
        HomeActivity homeActivity = activity;
        homeActivity.dismissLoadingDialog();
        if (downloaded) {
            homeActivity.uploadPendingFile();
        } else {
            homeActivity.showToast(homeActivity.getString(R.string.home_download_failed));
        }
    }

    @Override // com.pelvelix.newprint.dialog.OnCancelCallback
    public void onCancel() {
        AppUtil.putPrefBoolean(activity.mActivity, "home_cancel_location_tip", true);
    }

    @Override // com.pelvelix.newprint.device.bean.FirmWareConfirmListener
    public void onConfirm(String url, String desc) {
        HomeActivity homeActivity = activity;
        // An empty or null URL is ignored, so confirming the dialog then has no effect.
        if (!TextUtils.isEmpty(url)) {
            Log.e("upgradeProgress", url);
            homeActivity.dialogMessage = desc;
            String name = FileUtils2.getFileName(url);
            // The file name comes from the URL, so the same URL maps to the same path under the
            // app's firmware folder, and an earlier download can be reused without fetching it
            // again.
            File downloadFile = new File(homeActivity.mContext.getExternalFilesDir("firmware"), name);
            homeActivity.pendingFilePath = downloadFile.getAbsolutePath();
            if (!FileUtils2.fileExistsPath(homeActivity.pendingFilePath)) {
                homeActivity.showLoadingDialog(R.string.home_downloading);
                // The firmware folder is cleared before the new download starts, so older firmware
                // files are removed first.
                FileUtils2.deleteDirectory(downloadFile.getParentFile());
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // 3 combines the platform's mobile (1) and Wi-Fi (2) network flags, so either
                // network may carry the download.
                request.setAllowedNetworkTypes(3);
                request.setNotificationVisibility(2);
                request.setTitle("DownLoad");
                request.setMimeType("*/*");
                request.setAllowedOverRoaming(false);
                request.setDestinationInExternalFilesDir(homeActivity.mContext, "firmware", name);
                // The holder's callback is replaced with a fresh instance before the request is
                // queued, so the end of this download reaches onChanged.
                ChangeCallbackHolder.getInstance(homeActivity.mContext).callback = new FirmwareUpgradeCallback(homeActivity);
                ChangeCallbackHolder.getInstance(homeActivity.mContext).enqueue(request, desc);
            } else {
                homeActivity.uploadPendingFile();
            }
        }
    }
}
