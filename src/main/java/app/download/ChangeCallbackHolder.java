/*
 * Queues downloads on the system DownloadManager, keeps each download id with its payload, and
 * when the system's completion broadcast arrives, looks up the final status and reports it to the
 * shared callback. getInstance creates the single instance, whose constructor registers the
 * receiver once on the application context. The callback should be set before downloads finish,
 * because a completion that arrives while callback is null is removed from pending and never
 * reported.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues files on the system DownloadManager (firmware, sticker packs) and tells callback when one
 * of them ends. One instance per process, bound to the application context.
 */
public final class ChangeCallbackHolder {
    private static ChangeCallbackHolder instance;

    public ChangeCallback callback;
    private final Context appContext;
    private final DownloadManager downloadManager;
    /**
     * Maps download id to payload; only ids recorded here by enqueue are reported, so completions
     * of other downloads are ignored.
     */
    private final Map<Long, Object> pending = new HashMap<>();

    private ChangeCallbackHolder(Context context) {
        appContext = context.getApplicationContext();
        downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A missing id extra gives -1, which onComplete drops unless pending happens to
                // hold it.
                onComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L));
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The broadcast comes from the system download service, so the receiver must be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }

    public static synchronized ChangeCallbackHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ChangeCallbackHolder(context);
        }
        return instance;
    }

    public long enqueue(DownloadManager.Request request, Object payload) {
        long id = downloadManager.enqueue(request);
        pending.put(id, payload);
        return id;
    }

    /**
     * Removing the id first means each download is reported at most once; if the query finds no
     * row, status stays STATUS_FAILED and success is false.
     */
    private void onComplete(long id) {
        if (!pending.containsKey(id)) {
            return;
        }
        Object payload = pending.remove(id);
        int status = DownloadManager.STATUS_FAILED;
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        }
        if (callback != null) {
            callback.onChanged(new ChangeEvent(id, payload, status), status == DownloadManager.STATUS_SUCCESSFUL);
        }
    }
}
