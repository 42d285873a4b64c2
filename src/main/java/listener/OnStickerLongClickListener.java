/*
 * Reports the sticker a user long-pressed on a panel.
 */
package listener;

import app.sticker.BaseSticker;

public interface OnStickerLongClickListener {
    void onStickerLongClick(BaseSticker sticker);
}
