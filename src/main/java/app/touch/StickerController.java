package app.touch;

import app.sticker.BaseSticker;

/**
 * What a sticker panel offers to the handlers of its control icons. A panel that has no such
 * gesture keeps the default, which refuses it.
 */
public interface StickerController {

    BaseSticker getPointDownSticker();

    default boolean containsTouch(float x, float y) {
        return false;
    }

    /** Drag handle mode 0: stretches the selected sticker by the finger's delta. */
    default boolean onDragSticker(float dx, float dy) {
        return false;
    }

    /** Drag handle mode 1: scales the selected sticker by the finger's delta. */
    default boolean scaleSelectedSticker(float dx, float dy) {
        return false;
    }

    /** Drag handle mode 2: resizes the selected text by the finger's delta. */
    default boolean onStickerTapped(float dx, float dy) {
        return false;
    }

    /** Drag handle mode 3: rotates the selected sticker from the last point to the current one. */
    default boolean onRotateGesture(float lastX, float lastY, float x, float y) {
        return false;
    }

    /** A handle gesture starts (-1, so an undo entry is taken) or ends (0). */
    default void onStickerAction(int action) {
    }

    default void rotateSelectedSticker(float degrees) {
    }

    default void removeCurrentSticker() {
    }
}
