package app.download;

/**
 * One finished download: the DownloadManager id, the description it was queued with and the
 * final DownloadManager status.
 */
public final class ChangeEvent {
    public final long downloadId;
    public final String desc;
    public final int status;

    public ChangeEvent(long downloadId, String desc, int status) {
        this.downloadId = downloadId;
        this.desc = desc;
        this.status = status;
    }
}
