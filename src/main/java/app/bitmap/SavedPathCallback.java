/*
 * Receives the saved photo's file path, or null when saving failed.
 */
package app.bitmap;

public interface SavedPathCallback {
    void onSaved(String path);
}
