/*
 * Handles the device info screen's follow-up events: firmware download confirmation,
 * pull-to-refresh, choices for power-off time and pro print mode, and closing the loading dialog.
 * Each method works on the activity captured at construction and forwards printer work to
 * PrinterManager or PrinterHelper. DeviceResultHandler receives the outcome of both setting
 * changes.
 */
package app.device.callbacks;

import android.app.DownloadManager;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvelix.newprint.device.DeviceInfoActivity;
import com.pelvelix.newprint.device.bean.FirmWareConfirmListener;
import com.pelvelix.newprint.device.bean.ShutTimeListener;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.callback5.FileUtils2;
import app.download.ChangeCallbackHolder;
import app.permission.DocumentParseCallback;
import app.permission.PrinterManager;
import app.permission.StatusRefresher;

import java.io.File;

public final class DeviceSettingsCallback implements StatusRefresher, ShutTimeListener, FirmWareConfirmListener, OnRefreshListener {
    public final DeviceInfoActivity activity;

    public DeviceSettingsCallback(DeviceInfoActivity deviceInfoActivity) {
        this.activity = deviceInfoActivity;
    }

    /**
     * url is the firmware download URL and connectId the id kept as connectId and passed along with the
     * download; an empty URL does nothing.
     */
    @Override // com.pelvelix.newprint.device.bean.FirmWareConfirmListener
    public void onConfirm(String url, String connectId) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        deviceInfoActivity.getClass();
        // An empty or null URL returns before connectId or filePath are changed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        deviceInfoActivity.connectId = connectId;
        String fileName = FileUtils2.getFileName(url);
        // The firmware file is named after the URL and kept in the app's external firmware
        // directory, so a repeat confirmation for the same URL finds the earlier download.
        File file = new File(deviceInfoActivity.getExternalFilesDir("firmware"), fileName);
        deviceInfoActivity.filePath = file.getAbsolutePath();
        if (!FileUtils2.fileExistsPath(deviceInfoActivity.filePath)) {
            deviceInfoActivity.showLoadingDialog();
            // Before a new download the whole firmware directory is deleted, so older firmware
            // files do not pile up; the request below writes back into that same directory.
            FileUtils2.deleteDirectory(file.getParentFile());
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(3);
            request.setNotificationVisibility(2);
            request.setTitle("DownLoad");
            request.setMimeType("*/*");
            request.setAllowedOverRoaming(false);
            request.setDestinationInExternalFilesDir(deviceInfoActivity.mContext, "firmware", fileName);
            // connectId travels with the enqueued request, and the loading dialog shown above
            // stays up until something dismisses it.
            ChangeCallbackHolder.getInstance(deviceInfoActivity.mContext).enqueue(request, connectId);
        } else if (FileUtils2.fileExistsPath(deviceInfoActivity.filePath)) {
            PrinterManager printerManager = PrinterManager.getInstance();
            File file2 = new File(deviceInfoActivity.filePath);
            printerManager.getClass();
            PrinterManager.updatePrinter(file2, deviceInfoActivity);
        }
    }

    public void setProPrinterMode(int mode) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        PrinterManager printerManager = PrinterManager.getInstance();
        // The handler gets the requested mode and a 0, where onShutTime passes its time and a 1,
        // so one handler class serves both settings.
        DeviceResultHandler dispatcher = new DeviceResultHandler(deviceInfoActivity, mode, 0);
        printerManager.getClass();
        PrinterHelper.getInstance().setL2ProPrinterMode(mode, dispatcher);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        // Re-queries every device value on pull-to-refresh, using the same DeviceInfoCallback mode
        // 1 as the click listener's fallback for a missing MAC, serial or IP.
        PrinterManager.getInstance().queryAllInfo(new DeviceInfoCallback(deviceInfoActivity, 1));
    }

    @Override // com.pelvelix.newprint.device.bean.ShutTimeListener
    public void onShutTime(int shutTime) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        PrinterManager printerManager = PrinterManager.getInstance();
        DeviceResultHandler dispatcher = new DeviceResultHandler(deviceInfoActivity, shutTime, 1);
        printerManager.getClass();
        // The shut time goes both to the SDK call and into the DocumentParseCallback that wraps
        // the handler.
        PrinterHelper.getInstance().setShutTimeLuck(shutTime, new DocumentParseCallback(shutTime, 0, printerManager, dispatcher));
    }

    @Override // app.permission.StatusRefresher
    public void refresh() {
        // Closes the loading dialog; the click listener passes this object to executeTask right
        // after showing that dialog.
        activity.dismissLoadingDialog();
    }
}
