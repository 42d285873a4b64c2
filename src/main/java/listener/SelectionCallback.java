package listener;

import app.sticker.BaseSticker;

/** A sticker of a text panel was selected (checked true) or let go. */
public interface SelectionCallback {
    void onStickerChecked(BaseSticker sticker, boolean checked);
}
