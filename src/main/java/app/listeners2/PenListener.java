/*
 * Callbacks for a drawing pen: undo, redo and a new integer pen size.
 */
package app.listeners2;

public interface PenListener {
    void onUndo();

    void onRedo();

    void onPenSize(int size);
}
