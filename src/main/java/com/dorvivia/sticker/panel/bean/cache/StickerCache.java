package com.dorvivia.sticker.panel.bean.cache;

/**
 * One undo/redo entry of a sticker. Each subclass records one kind of sticker edit and names its
 * sticker type code, so a sticker can ignore entries that are not its own.
 */
public abstract class StickerCache {

    public abstract int getStickerType();
}
