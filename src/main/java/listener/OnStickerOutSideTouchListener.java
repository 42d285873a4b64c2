package listener;

/** A touch landed outside every sticker of the panel. */
public interface OnStickerOutSideTouchListener {
    void onOutSideTouch();
}
