package com.dorvivia.common.download;

/** One download handed to the system DownloadManager, as DownloadManagerUtil polls it. */
public class DownloadTask {
    private final long id;
    private final Object data;
    private long progress;
    private long total;
    private int status;
    private int time;

    public DownloadTask(long id, Object data) {
        this.id = id;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    /** What the starter attached to the download (e.g. where the file goes). */
    public Object getData() {
        return data;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** How many polls the download has been through. */
    public int getTime() {
        return time;
    }

    public void addTime() {
        time++;
    }
}
