/*
 * Mutable holder that pairs one BaseSticker with one IconSticker through plain getters and
 * setters. It does no checking and keeps no other state.
 */
package com.dorvivia.sticker.panel.bean;

import app.sticker.BaseSticker;
import app.sticker.IconSticker;

public class BitmapStickerIconCheck {
    private BaseSticker sticker;
    private IconSticker icon;

    /**
     * Both arguments are stored exactly as given, null included.
     */
    public BitmapStickerIconCheck(BaseSticker baseSticker, IconSticker iconSticker){
        this.sticker = baseSticker;
        this.icon = iconSticker;
    }

    public IconSticker getIcon() {
        return icon;
    }

    public BaseSticker getSticker() {
        return sticker;
    }

    public void setIcon(IconSticker icon) {
        this.icon = icon;
    }

    public void setSticker(BaseSticker sticker) {
        this.sticker = sticker;
    }
}
