/*
 * Holds the data for one print as an ordered list of panels. Each Item pairs a background image
 * URL and a scale factor with a LinkedList of BaseSticker objects. panels starts as an empty
 * ArrayList, so getPanels returns a list unless setPanels is given null, while an Item's stickers
 * stay null until setStickers is called.
 */
package com.pelvelix.newprint.evmevel.bean;

import app.sticker.BaseSticker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 小标签打印
 */
public class EvmeVelPrintData {

    private List<Item> panels = new ArrayList<>();

    public List<Item> getPanels() {
        return panels;
    }

    public void setPanels(List<Item> panels) {
        this.panels = panels;
    }

    public static class Item {
        private String backgroundUrl;
        private float scale;
        private LinkedList<BaseSticker> stickers;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public float getScale() {
            return scale;
        }

        public LinkedList<BaseSticker> getStickers() {
            return stickers;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public void setStickers(LinkedList<BaseSticker> stickers) {
            this.stickers = stickers;
        }
    }

}
