package app.download;

/**
 * Told when a download queued through ChangeCallbackHolder ends; success is false when the system
 * download failed or was removed.
 */
public interface ChangeCallback {
    void onChanged(ChangeEvent changeEvent, boolean success);
}
