/*
 * Tracks downloads enqueued in the system DownloadManager and reports their progress and outcome
 * through a single Callback. startTask enqueues a request and records a DownloadTask. If no loop
 * is running, this schedules a main-thread Handler message that, after QUERY_PERIOD ms, runs
 * startQuery on a thread from ThreadManager.getShortPool. That pass queries each task's row, calls
 * onProgress on the worker thread and posts onResult to the main thread. It then drops finished
 * tasks and reschedules itself while any remain. getInstance uses only the Context given on the
 * first call.
 */
package com.dorvivia.common.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dorvivia.common.util.ThreadManager;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManagerUtil {

    public static final String TAG = "DownloadManagerUtil";
    private static final int MSG_WHAT_QUERY = 0;

    private final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * Collects tasks that finished or failed during one query pass, so they are removed only after
     * the loop over tasks ends; it is cleared at the end of each pass.
     */
    private final List<DownloadTask> removeTemp = new CopyOnWriteArrayList<>();

    private DownloadManager downloadManager;
    private Callback callback;
    private boolean polling; // guarded by tasks
    private static volatile DownloadManagerUtil instance;

    private static long QUERY_PERIOD = 1000; // 两次查询的时间间隔

    /**
     * Double-checked locking on a volatile field, so only one instance is ever created, even when
     * threads race.
     */
    public static DownloadManagerUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManagerUtil.class) {
                if (instance == null) {
                    instance = new DownloadManagerUtil(context);
                }
            }
        }
        return instance;
    }

    private DownloadManagerUtil(Context context) {
        init(context);
    }

    private void init(Context context) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
    }

    public long startTask(DownloadManager.Request request, Object additional) {
        // Returns -1 when the download service was unavailable, in which case nothing is enqueued
        // or tracked.
        long downloadId = -1;
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
            addTask(new DownloadTask(downloadId, additional));
        }
        return downloadId;
    }

    public boolean removeTask(long id) {
        for (DownloadTask task : tasks) {
            if (task.getId() == id) {
                // CopyOnWriteArrayList lets this for-each loop remove entries safely. This only
                // stops tracking; the system download keeps running.
                tasks.remove(task);
                return true;
            }
        }
        return false;
    }

    public void removeAllTask() {
        // After clearing, the next query pass finds the list empty and sets polling to false,
        // which ends the loop.
        tasks.clear();
    }

    private void addTask(DownloadTask task) {
        synchronized (tasks) {
            tasks.add(task);
            // Polling is scheduled only when no loop is active. Later tasks join
            // the running loop, and the loop stops once the list empties.
            if (!polling) {
                polling = true;
                handler.sendEmptyMessageDelayed(MSG_WHAT_QUERY, QUERY_PERIOD);
            }
        }
    }

    private void startQuery() {
        ThreadManager.getShortPool().execute(() -> {
            for (DownloadTask task : tasks) {
                upgradeProgress(task);
            }

            // A task whose progress differs from its total (the failure or timeout path) is also
            // removed from DownloadManager. Every task in removeTemp is dropped from tracking.
            for (DownloadTask task : removeTemp) {
                if (task.getProgress() != task.getTotal()) {
                    downloadManager.remove(task.getId());
                }
                tasks.remove(task);
            }

            removeTemp.clear();

            // Checking for an empty list and clearing polling under the same lock as addTask means
            // a task added at the same moment is either picked up by the rescheduled pass or
            // starts a new loop.
            synchronized (tasks) {
                if (!tasks.isEmpty()) {
                    handler.sendEmptyMessageDelayed(MSG_WHAT_QUERY, QUERY_PERIOD);
                } else {
                    polling = false;
                }
            }
        });
    }

    private synchronized void upgradeProgress(DownloadTask task) {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(task.getId());
        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor != null && cursor.moveToFirst()) {
                int bytesSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                task.setProgress(bytesSoFar);
                task.setTotal(totalSize);
                task.setStatus(status);
                // Each pass calls addTime. The getTime() > 300 check below treats a task as failed
                // once that count passes 300; at one call per 1000 ms pass, that is roughly five
                // minutes.
                task.addTime();
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    Log.d(TAG, "success: " + uri);
                    File downloadedFile = null;
                    if (!TextUtils.isEmpty(uri)) {
                        downloadedFile = new File(URI.create(uri));
                    }
                    // A successful status with an empty URI or a missing file is not reported and
                    // stays tracked, so it is queried again on the next pass.
                    if (downloadedFile != null && downloadedFile.exists()) {
                        Log.d(TAG, "Success download: " + downloadedFile.getAbsolutePath());
                        //add to remove list
                        removeTemp.add(task);
                        setResult(task, true);
                    }
                } else if (status == DownloadManager.STATUS_FAILED || task.getTime() > 300) {
                    Log.d(TAG, "failed download.");
                    //add to remove list
                    removeTemp.add(task);
                    setResult(task, false);
                } else if (status == DownloadManager.STATUS_RUNNING) {
                    Log.d(TAG, String.format("download progerss >>> %d/%d", bytesSoFar, totalSize));
                    // Runs on the pool thread, unlike onResult, so onProgress implementations must
                    // not touch UI directly.
                    setProgressResult(task);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void setProgressResult(DownloadTask task) {
        if (callback != null) {
            callback.onProgress(task);
        }
    }

    public void setResult(DownloadTask task, boolean result) {
        // Posted to the main-looper handler, so onResult always runs on the main thread, whichever
        // thread calls setResult.
        handler.post(() -> {
            if (callback != null) {
                callback.onResult(task, result);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        default void onProgress(DownloadTask downloadTask) {
        }

        void onResult(DownloadTask downloadTask, boolean result);
    }

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each MSG_WHAT_QUERY message starts exactly one query pass; startQuery sends the next
            // message itself while tasks remain.
            if (msg.what == MSG_WHAT_QUERY) {
                startQuery();
            }
        }
    };
}
