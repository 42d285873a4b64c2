package app.touch;

import app.sticker.view.StickerActionListener;

/** The handlers that the control icons of a sticker panel carry (drag, rotate, click). */
public interface StickerTouchHandler extends StickerActionListener {
}
