package app.sticker.view;

import android.view.MotionEvent;

import app.sticker.IconSticker;
import app.touch.StickerController;

/** What a control icon does when the panel forwards a touch on it. */
public interface StickerActionListener {
    void onTouchDown(StickerController controller, IconSticker icon, MotionEvent event);

    void onTouchMove(StickerController controller, IconSticker icon, MotionEvent event);

    void onTouchUp(StickerController controller, IconSticker icon, MotionEvent event);
}
