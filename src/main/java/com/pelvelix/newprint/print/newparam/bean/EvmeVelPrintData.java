/*
 * Holds a list of panels, each pairing a background image URL and a scale with a linked list of
 * stickers placed on it.
 */
package com.pelvelix.newprint.print.newparam.bean;

import app.sticker.BaseSticker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EvmeVelPrintData {
    /**
     * Starts as an empty list, so getPanels returns non-null until setPanels is given null.
     */
    private List<Item> panels = new ArrayList<>();

    public static class Item {
        private String backgroundUrl;
        private float scale;
        /**
         * Stays null until setStickers is called. The getter returns this list itself, so a caller
         * that changes it changes this item.
         */
        private LinkedList<BaseSticker> stickers;

        public String getBackgroundUrl() {
            return this.backgroundUrl;
        }

        public float getScale() {
            return this.scale;
        }

        public LinkedList<BaseSticker> getStickers() {
            return this.stickers;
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

    public List<Item> getPanels() {
        return this.panels;
    }

    public void setPanels(List<Item> panels) {
        this.panels = panels;
    }
}
