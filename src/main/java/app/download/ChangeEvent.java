package app.download;

/**
 * One finished download: the DownloadManager id, what it was queued with (a name, a sticker
 * label) and the final DownloadManager status.
 */
public final class ChangeEvent {
    public final long downloadId;
    public final Object payload;
    public final int status;

    public ChangeEvent(long downloadId, Object payload, int status) {
        this.downloadId = downloadId;
        this.payload = payload;
        this.status = status;
    }
}
