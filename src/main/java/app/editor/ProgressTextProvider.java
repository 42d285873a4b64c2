package app.editor;

import app.imageview.ProgressTextCallback;
import app.sticker.BaseSticker;
import listener.OnStickerDoubleClickListener;

/**
 * The editor panels' seek bars label their thumb through this (kinds 18 to 25, one per bar); the
 * note editor hands it to its panel as the double-click receiver (kind 16), where a double tap
 * does nothing beyond the panel's own selection.
 */
public final class ProgressTextProvider implements ProgressTextCallback, OnStickerDoubleClickListener {
    public final int kind;

    public ProgressTextProvider(int kind) {
        this.kind = kind;
    }

    /** An empty text lets AutoSeekBar draw the number with its own suffix. */
    @Override
    public String getProgressText(int progress) {
        return "";
    }

    @Override
    public void onStickerDoubleClick(BaseSticker sticker) {
    }
}
