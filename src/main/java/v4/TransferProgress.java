package v4;

import android.os.SystemClock;

/**
 * Progress of one transfer: bytes so far of the total (-1 when the server gives no length), the
 * fraction done and the speed, with the file it is written to.
 */
public class TransferProgress {
    /** Reports the progress; update calls it at most every 300 ms and once at the end. */
    public interface Action {
        void call(TransferProgress progress);
    }

    private static final long REFRESH_MS = 300;

    public String tag;
    public String url;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public long speed;
    public int status;
    private long lastRefreshTime = SystemClock.elapsedRealtime();
    private long tempSize;

    /** Adds the bytes just written and, when the refresh time has passed or all is done, reports. */
    public static TransferProgress update(TransferProgress progress, long written, Action action) {
        return update(progress, written, progress.totalSize, action);
    }

    public static TransferProgress update(TransferProgress progress, long written, long total, Action action) {
        progress.totalSize = total;
        progress.currentSize += written;
        progress.tempSize += written;
        long now = SystemClock.elapsedRealtime();
        boolean done = progress.currentSize == total;
        if (now - progress.lastRefreshTime >= REFRESH_MS || done) {
            long interval = now - progress.lastRefreshTime;
            if (interval == 0) {
                interval = 1;
            }
            progress.fraction = total > 0 ? progress.currentSize * 1.0f / total : 0;
            progress.speed = progress.tempSize * 1000 / interval;
            progress.lastRefreshTime = now;
            progress.tempSize = 0;
            if (action != null) {
                action.call(progress);
            }
        }
        return progress;
    }
}
