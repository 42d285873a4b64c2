package listener;

/** The panel was zoomed by the user; scale is the panel matrix's x scale. */
public interface OnStickerPanelActionListener {
    void onScaleChanged(float scale);
}
