/*
 * Only wraps a fixed reference to one StickerActivity and has no behavior of its own.
 */
package sticker.holder;

import com.pelvelix.newprint.sticker.StickerActivity;

public final class StickerActivityHolder {

    public final StickerActivity activity;

    public StickerActivityHolder(StickerActivity activity) {
        this.activity = activity;
    }
}
