/*
 * Runs document conversion as a foreground service. Each start request whose file path exists and
 * has an extension that Android maps to a MIME type is handed to a TabUpdateTask on the
 * TaskExecutor. If the extension has no MIME type, a not-supported toast is posted instead. Bound
 * clients reach the service through its ParseBinder. Documents being converted sit in a
 * SparseArray and per-name progress in pendingFiles. stopIfIdle stops the service once that array
 * is empty, then posts a mode-1 TabUpdateTask to the main thread. Static helpers log a
 * conversion's start, with the output size in megabytes, and its failure.
 */
package com.pelvelix.newprint.service;

import app.analytics.AnalyticsLogger;
import app.analytics.TrackEvent;
import document.parse.ParseBinder;
import app.document.ui.FileHomeResultListener;
import document.parse.TabUpdateTask;
import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.ServiceCompat;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.LocalDocument;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public class ParseDocumentService extends Service {
    public static final int NOTIFY_ID = 1002;
    public static final String TAG = ParseDocumentService.class.getSimpleName();
    public int delayTime = 1000;

    /**
     * Bound to the main looper, so postToMain runs its runnables on the UI thread whichever thread
     * calls it.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Documents under conversion, keyed by int. getFileNames reads their names, and stopIfIdle
     * stops the service only while this is empty.
     */
    public final SparseArray<LocalDocument> documents = new SparseArray<>();

    public final HashMap<String, Long> notShowFailMap = new HashMap<>();
    /** Conversion progress per file name, shown by the file list while a file converts. */
    public final HashMap<String, Integer> pendingFiles = new HashMap<>();
    /**
     * Returned from every onBind call, so all bound clients share this one binder, which holds
     * this service.
     */
    public final ParseBinder parseBinder = new ParseBinder(this);

    public FileHomeResultListener fileHomeResultListener;

    /**
     * Absolute path of the app's external "document" folder; it is null until onCreate has run.
     */
    public String documentDirPath = null;

    @Override
    public final void onCreate() {
        super.onCreate();
        documentDirPath = getExternalFilesDir("document").getAbsolutePath();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        String channelName = null;
        // Notification channels exist only from API 26; on older releases the builder is used
        // without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelName = getString(R.string.click_to_print_and_fix);
            // One channel for this service, named for the user and keyed by the service's name.
            notificationManager.createNotificationChannel(
                    new android.app.NotificationChannel(TAG, channelName, NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(TAG);
        }
        try {
            // From API 34 a foreground start must name a service type, and data sync is declared
            // here. Any failure to enter the foreground is printed and ignored, and the request is
            // still processed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, NOTIFY_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(NOTIFY_ID, builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null intent skips conversion and leaves only the foreground notification in place.
        if (intent != null) {
            String reqParsePathStr = intent.getStringExtra("filePath");
            // A path that is null, does not exist according to Paths.exists, is empty or has no
            // dot is ignored without any message to the user.
            if (reqParsePathStr != null
                    && app.generated.Paths.exists(reqParsePathStr)
                    && !TextUtils.isEmpty(reqParsePathStr)
                    && reqParsePathStr.contains(".")
            ) {
                String fileName = new File(reqParsePathStr).getName();
                // The extension is taken from the bare file name, so a dot in a folder name does
                // not affect it.
                String extension = FileUtils2.getFileExtension(fileName);
                String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                // MimeTypeMap returns null for extensions it does not know, and that is the only
                // case that tells the user the file is not supported.
                if (mimeType == null) {
                    String strNonSupported = getString(R.string.not_supported);
                    if (!TextUtils.isEmpty(strNonSupported)) {
                        // Toasts must be shown on the main thread, so this one goes through
                        // uiHandler.
                        postToMain(() -> android.widget.Toast.makeText(this, strNonSupported, android.widget.Toast.LENGTH_SHORT).show());
                    }
                } else {
                    // The conversion runs on the TaskExecutor, off the main thread. The service
                    // itself is passed so the task can reach its fields.
                    TabUpdateTask convertTask = new TabUpdateTask(this, fileName, mimeType, reqParsePathStr, 11);
                    TaskExecutor.getInstance().execute(convertTask);
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);
        stopSelf();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return parseBinder;
    }

    public final void postToMain(Runnable runnable) {
        uiHandler.post(runnable);
    }

    /**
     * Synchronized on the service instance. It returns true only when some pendingFiles key equals
     * target, so a null target always gives false.
     */
    public final synchronized boolean hasPendingFile(String target) {
        for (Map.Entry<String, Integer> entry : pendingFiles.entrySet()) {
            String key = entry.getKey();
            if (key != null && key.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mode-1 task is posted whether or not the service was stopped just before.
     */
    public static void stopIfIdle(ParseDocumentService service) {
        if (service.documents.size() == 0) {
            service.stopSelf();
        }
        // Mode 1 tells the file screen the conversion failed and reloads its tab.
        service.postToMain(new TabUpdateTask(service, 1));
    }

    /**
     * Logs the convert-end event with a bundle whose status is fail.
     */
    public static void reportConvertFail(ParseDocumentService service) {
        Bundle bundle = app.generated.Paths.bundle("status", "fail");
        AnalyticsLogger.logEnumEvent(TrackEvent.clk_convert_document_end, bundle);
    }

    /**
     * Walks from the last index down to the first, and SparseArray keeps its keys in ascending
     * order, so names come out in descending key order. For example, keys 3 and 7 put the name for
     * 7 first. An empty array gives an empty list.
     */
    public final ArrayList getFileNames() {
        ArrayList fileNameList = new ArrayList();
        SparseArray<LocalDocument> parseList = this.documents;
        for (int i = parseList.size() - 1; i >= 0; i--) {
            fileNameList.add(parseList.valueAt(i).getFileName());
        }
        return fileNameList;
    }

    public static void reportConvertStart(LocalDocument document, String destPath) {
        File file = new File(destPath);
        // Converts bytes to megabytes with two decimals, rounding half down. For example, 1572864
        // bytes gives 1.50. A missing file gives 0.00, since File.length returns 0 for it.
        BigDecimal fileSize = new BigDecimal(file.length()).divide(new BigDecimal(1024*1024), 2, RoundingMode.HALF_DOWN);
        Bundle bundle = new Bundle();
        bundle.putString("type", document.getType());
        bundle.putString("file_name", file.getName());
        bundle.putFloat("file_size", fileSize.floatValue());
        AnalyticsLogger.logEnumEvent(TrackEvent.clk_convert_document_start, bundle);
    }
}
