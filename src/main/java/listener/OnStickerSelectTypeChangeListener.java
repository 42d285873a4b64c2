package listener;

/** Switches between single and multiple selection. */
public interface OnStickerSelectTypeChangeListener {
    void onSelectTypeChanged(boolean multiple);
}
