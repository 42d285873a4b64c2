/*
 * Runnable that replaces a sticker panel's list with the given items, clears the selection and
 * refreshes the panel. Mode 1 first records the current stickers in the panel's cache. Any mode
 * other than 0 and 1 posts a mode 1 updater to the panel's handler, to run later.
 */
package app.dispatch2;

import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.view.StickerPanelView;

import java.util.LinkedList;

// 列表更新器
public final class StickerListUpdater implements Runnable {

    public final int mode;
    public final StickerPanelView panel;
    public final LinkedList items;

    public StickerListUpdater(StickerPanelView panel, LinkedList items, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.items = items;
    }

    @Override
    public final void run() {
        StickerPanelView panel = this.panel;
        LinkedList items = this.items;
        switch (mode) {
            case 0:
                LinkedList list = panel.stickers;
                list.clear();
                panel.selectStickers.clear();
                // Null or empty items leave the panel with no stickers.
                if (null != items && !items.isEmpty()) {
                    list.addAll(items);
                }
                panel.refresh(true);

                break;
            case 1:
                // 缓存当前贴纸后再替换列表
                panel.addCache(new StickerPanelCache(3, panel.getStickersSnapshot()), false);

                list = panel.stickers;
                list.clear();
                panel.selectStickers.clear();
                if (!items.isEmpty()) {
                    list.addAll(items);
                }
                panel.refresh(true);

                break;
            default:
                // Deferred run: the snapshot is taken when the posted task runs, not at this
                // point.
                panel.handler.post(new StickerListUpdater(panel, items, 1));

                break;
        }
    }
}
