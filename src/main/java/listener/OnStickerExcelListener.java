package listener;

/** The excel row shown by the panel's stickers changed. */
public interface OnStickerExcelListener {
    void onExcelIndexChanged(int index);
}
