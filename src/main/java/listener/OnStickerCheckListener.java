package listener;

import java.util.LinkedList;

import app.sticker.BaseSticker;

/** The selected stickers of a panel changed; checked is false when the selection was cleared or shrunk. */
public interface OnStickerCheckListener {
    void onStickersChecked(LinkedList<BaseSticker> stickers, boolean checked);
}
