/*
 * Records one edit to the sticker panel, for the caller to replay or reverse as it needs. The
 * factory methods fill only the fields that matter for each action. ADD and DELETE keep the
 * sticker's view holder and its index. OPERATE keeps the holder with index -1. CHANGE_SIZE keeps
 * only the size array and leaves the holder null.
 */
package com.pelvelix.newprint.evmevel.view.cache;

import com.pelvelix.newprint.evmevel.view.EvmeVelPanelLayout;

/**
 * One recorded panel edit. The action is a EvmeVelCacheType value and decides which fields
 * matter.
 */
public class EvmeVelCache {
    /**
     * Holds a value from EvmeVelCacheType. Nothing checks that the value is in range.
     */
    private int mAction;
    /**
     * Defaults to 0 when a constructor without an index is used. OPERATE stores -1 instead, so it
     * has no position.
     */
    private int panelViewIndex = 0;
    private EvmeVelPanelLayout.StickerItemViewHolder panelViewHolder;
    /**
     * Only CHANGE_SIZE sets this field. The array is stored by reference, so later changes to the
     * caller's array show up here.
     */
    private int[] stickerSize;

    public EvmeVelCache(){}

    /**
     * This constructor leaves panelViewIndex at 0, so use it only for actions that ignore the
     * index.
     */
    public EvmeVelCache(int mAction, EvmeVelPanelLayout.StickerItemViewHolder panelViewHolder)
    {
        this.mAction = mAction;
        this.panelViewHolder = panelViewHolder;
    }

    public static EvmeVelCache getAddCache(int panelViewIndex, EvmeVelPanelLayout.StickerItemViewHolder panelViewHolder)
    {
        return new EvmeVelCache(EvmeVelCacheType.ADD, panelViewIndex, panelViewHolder);
    }

    public static EvmeVelCache getDeleteCache(int panelViewIndex, EvmeVelPanelLayout.StickerItemViewHolder panelViewHolder)
    {
        return new EvmeVelCache(EvmeVelCacheType.DELETE, panelViewIndex, panelViewHolder);
    }

    public static EvmeVelCache getOperateCache(EvmeVelPanelLayout.StickerItemViewHolder panelViewHolder)
    {
        return new EvmeVelCache(EvmeVelCacheType.OPERATE, -1, panelViewHolder);
    }

    /**
     * Built through setters because a size change has no view holder or index.
     */
    public static EvmeVelCache getSizeCache(int[] stickerSize)
    {
        EvmeVelCache cache = new EvmeVelCache();
        cache.setAction(EvmeVelCacheType.CHANGE_SIZE);
        cache.setStickerSize(stickerSize);

        return cache;
    }

    public EvmeVelCache(int mAction, int panelViewIndex, EvmeVelPanelLayout.StickerItemViewHolder panelViewHolder)
    {
        this.mAction = mAction;
        this.panelViewIndex = panelViewIndex;
        this.panelViewHolder = panelViewHolder;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int mAction) {
        this.mAction = mAction;
    }

    public void setPanelViewIndex(int panelViewIndex) {
        this.panelViewIndex = panelViewIndex;
    }

    public int getPanelViewIndex() {
        return panelViewIndex;
    }

    public int[] getStickerSize() {
        return stickerSize;
    }

    public void setStickerSize(int[] stickerSize) {
        this.stickerSize = stickerSize;
    }

    public EvmeVelPanelLayout.StickerItemViewHolder getPanelViewHolder() {
        return panelViewHolder;
    }

    public void setPanelViewHolder(EvmeVelPanelLayout.StickerItemViewHolder panelViewHolder) {
        this.panelViewHolder = panelViewHolder;
    }
}
