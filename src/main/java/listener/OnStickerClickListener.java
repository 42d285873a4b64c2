package listener;

import app.sticker.BaseSticker;

/** A single tap on a sticker of a panel; the answer says whether the tap was used. */
public interface OnStickerClickListener {
    boolean onStickerClick(BaseSticker sticker);
}
