/*
 * Receives item click, check and removal by position, and selection clearing.
 */
package app.listeners;

public interface ScanImageListener {

    void onItemClick(int position);

    void onItemRemove(int position);

    void onItemCheck(int position);

    void onSelectionCleared();
}
