/*
 * Single-method callback interface that passes a StickerPanelView to its implementer.
 */
package com.pelvelix.newprint.evmevel.view;

import com.dorvivia.sticker.panel.view.StickerPanelView;

public interface StickerPanelCallback {
    void onStickerPanelSelected(StickerPanelView panelView);
}
