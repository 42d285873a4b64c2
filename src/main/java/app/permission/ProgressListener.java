/*
 * Callbacks for an upgrade's start, percentage progress, success and error.
 */
package app.permission;

public interface ProgressListener {
    void onError();

    void onProgress(int percentComplete);

    void onUpgradeStart();

    void onSuccess();
}
