package listener;

import android.graphics.RectF;

import com.dorvivia.sticker.panel.view.BasePanelView;

/** The panel has laid out its label area (content and panel bounds, label size in px). */
public interface OnStickerPanelLoadListener {
    void onStickerPanelLoaded(BasePanelView view, RectF contentRect, RectF panelRect, int[] size);

    void onStickerPanelChanged(BasePanelView view, RectF contentRect, RectF panelRect, int[] size);
}
