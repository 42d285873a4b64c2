/*
 * Groups stickers under one panel-level Action code (STICKER, ADD, DEL or REPLACE). Each
 * constructor overwrites the STICKER default of mAction, and stickers accumulate in an
 * insertion-ordered list owned by the instance.
 */
package com.dorvivia.sticker.panel.bean.cache;

import app.sticker.BaseSticker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;

public class StickerPanelCache {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        int STICKER = 0;
        /**新加贴纸*/
        int ADD = 1;
        /**删除贴纸*/
        int DEL = 2;
        /**替换原贴纸*/
        int REPLACE = 3;
    }

    private int mAction = Action.STICKER;
    private final LinkedList<BaseSticker> mStickers = new LinkedList<>();

    public StickerPanelCache(@Action int action) {
        mAction = action;
    }

    public StickerPanelCache(@Action int action, BaseSticker sticker) {
        mAction = action;
        addStickers(sticker);
    }

    public StickerPanelCache(@Action int action, LinkedList<BaseSticker> stickers) {
        mAction = action;
        setStickers(stickers);
    }

    /**
     * Null stickers are skipped, so isEmptyStickers() stays true after a (code, null)
     * construction.
     */
    public void addStickers(BaseSticker sticker) {
        if(null != sticker) {
            mStickers.addLast(sticker);
        }
    }

    public int getAction() {
        return mAction;
    }

    /**
     * Returns the internal list itself, so callers can change its contents.
     */
    public LinkedList<BaseSticker> getStickers() {
        return mStickers;
    }

    public boolean isEmptyStickers() {
        return mStickers.isEmpty();
    }

    /**
     * Appends rather than replaces. Elements are copied into this instance's own list, and a null
     * or empty argument is ignored.
     */
    public void setStickers(LinkedList<BaseSticker> stickers) {
        if(null != stickers && !stickers.isEmpty()){
            mStickers.addAll(stickers);
        }
    }
}
