/*
 * Downloads a URL into a local folder through the system DownloadManager and reports completion or
 * progress to optional listeners. Each URL maps to a fixed file name, the MD5 of the URL plus its
 * extension, so a URL already downloaded is reported at once without a new request. This helper
 * registers itself as the callback of the shared DownloadManagerUtil before starting a task and
 * keeps the returned task id. It then ignores every result or progress event whose task id
 * differs, so only its most recent download is reported. Listeners must be set before doDownload
 * for the cached case to be reported.
 */
package com.pelvelix.newprint.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvelix.newprint.base.LocalPathManager;
import com.dorvivia.api.util.MD5;
import com.dorvivia.common.download.DownloadManagerUtil;
import com.dorvivia.common.download.DownloadTask;
import com.dorvivia.common.util.FileUtils;

import java.io.File;

public class DownloadHelper implements DownloadManagerUtil.Callback {

    /**
     * Subfolder name used both for the DownloadManager destination and for the local path lookup;
     * the single-argument constructor uses "download".
     */
    private final String folder;
    private final Context context;
    /**
     * Id of the last started task; -1 means none has been started, so cancelDownload does nothing
     * and every callback event is filtered out.
     */
    private long taskId = -1;
    private OnDownloadCallback callback;
    private OnDownloadProgressCallback progressCallback;

    public DownloadHelper(Context context, String folder) {
        this.context = context;
        this.folder = folder;
    }

    public DownloadHelper(Context context) {
        this(context, "download");
    }

    public void doDownload(String path) {
        boolean hasDownload = isHasDownload(path);
        if (!hasDownload) {
            // Registered on every download, before the task starts, so that events for the new
            // task reach this instance.
            DownloadManagerUtil.getInstance(context).setCallback(this);
            String name = getFileName(path);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

            request.setTitle("DownLoad");
            request.setMimeType("file/*");
            request.setDescription(name);
            request.setAllowedOverRoaming(false);
            //设置文件存放目录
            request.setDestinationInExternalFilesDir(context, folder, name);
            taskId = DownloadManagerUtil.getInstance(context).startTask(request, path);
        } else {
            // For a cached file the success callback fires synchronously inside doDownload, and
            // nothing fires if no callback is set yet.
            if (callback != null) {
                String s = downloadPath(path);
                callback.onDownloadSuccess(s);
            }
        }
    }

    public boolean isHasDownload(String path) {
        String name = downloadPath(path);
        return FileUtils.isFileExists(name);
    }

    public String downloadPath(String path) {
        String name = getFileName(path);
        return LocalPathManager.getInstance().getPath(folder, name);
    }

    /**
     * For example, a URL ending in "report.pdf" becomes the MD5 hex of the whole URL followed by
     * ".pdf"; with no extension the bare hash is used.
     */
    private String getFileName(String path) {
        String name = MD5.md5(path);
        String ext = FileUtils.getFileExtension(path);
        if (!TextUtils.isEmpty(ext)) name = String.format("%s.%s", name, ext);
        return name;
    }

    @Override
    public void onResult(DownloadTask task, boolean success) {
        if (callback == null) return;
        if (task.getId() != taskId) return;
        if (success) {
            // The task's data is read as the source URL, and the local path is rebuilt from it by
            // the same naming rule doDownload used.
            String data = (String) task.getData();
            String path = downloadPath(data);
            // A success report alone is not trusted; the file must actually exist at the expected
            // path.
            if (path == null || !new File(path).exists()) {
                callback.onDownloadFail();
            } else {
                callback.onDownloadSuccess(path);
            }
        } else {
            callback.onDownloadFail();
        }
    }

    @Override
    public void onProgress(DownloadTask task) {
        if (progressCallback == null) return;
        if (task.getId() != taskId) return;
        long cur = task.getProgress();
        long total = task.getTotal();
        // Events with unknown totals, no progress yet, or progress past the total are dropped, so
        // the listener only sees 0 < cur <= total.
        if (cur <= 0 || total <= 0 || cur > total) return;
        progressCallback.onProgress(cur, total);
    }

    public void setCallback(OnDownloadCallback callback) {
        this.callback = callback;
    }

    public void setProgressCallback(OnDownloadProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void cancelDownload() {
        // Only the last started task can be cancelled, since earlier ids are overwritten.
        if (taskId >= 0) DownloadManagerUtil.getInstance(context).removeTask(taskId);
    }

    public interface OnDownloadCallback {
        void onDownloadSuccess(String path);

        void onDownloadFail();
    }

    public interface OnDownloadProgressCallback {
        void onProgress(long cur, long total);
    }
}
