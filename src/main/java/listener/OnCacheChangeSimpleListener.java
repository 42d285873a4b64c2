package listener;

/** Whether the panel can undo or redo now. */
public interface OnCacheChangeSimpleListener {
    void onCacheChanged(boolean canUndo, boolean canRedo);
}
