package listener;

import java.util.LinkedList;

import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;

/** The panel's undo or redo history changed, so undo/redo buttons can follow it. */
public interface OnCacheChangeListener {
    void onCacheChanged(LinkedList<StickerPanelCache> undo, LinkedList<StickerPanelCache> redo);
}
