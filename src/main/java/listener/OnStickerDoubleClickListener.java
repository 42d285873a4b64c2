package listener;

import app.sticker.BaseSticker;

/** A double tap on a sticker of a panel, usually to open its editor. */
public interface OnStickerDoubleClickListener {
    void onStickerDoubleClick(BaseSticker sticker);
}
