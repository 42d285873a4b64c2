package callback;

/**
 * Told after each change of a drawing's path list whether a step can be undone and whether one
 * can be redone (GraffitiView.setOnPathChangeListener).
 */
public interface EditCallback {
    void onCheckChanged(boolean canUndo, boolean canRedo);
}
