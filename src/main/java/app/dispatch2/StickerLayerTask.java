package app.dispatch2;

import excel.ExcelIndex;
import app.sticker.BaseSticker;
import app.sticker.TextSticker;

import com.dorvivia.sticker.panel.view.StickerPanelView;

/**
 * Mode 0 lowers and every other mode raises the selected stickers, matching AutoSizeLayerTask and
 * the reverse of AutoHeightLayerTask.
 */
public final class StickerLayerTask implements Runnable {

    public final int mode;
    public final StickerPanelView panel;
    public final ExcelIndex callback;

    public StickerLayerTask(StickerPanelView panel, ExcelIndex callback, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // move selected stickers down one layer

                StickerPanelView panel = this.panel;

                // refresh runs only if every callback that ran returned true; with no callback it
                // always runs.
                boolean keepUpdate = true;
                for (Object o : panel.stickers) {
                    BaseSticker sticker = (BaseSticker) o;
                    if (sticker.editable) {
                        int prev = sticker.textIndex;
                        // textIndex never drops below 0; a sticker at 0 gets no callback.
                        if (prev > 0) {
                            int newIndex = --sticker.textIndex;
                            ExcelIndex callback = this.callback;
                            if (null != callback) {
                                boolean result = callback.callDealExcelSticker(sticker, newIndex);
                                keepUpdate = keepUpdate & result;
                            }
                        }
                    }
                    else if (sticker instanceof TextSticker) {
                        TextSticker ts = (TextSticker) sticker;
                        // Unselected text stickers only get a callback with its index minus one.
                        // Their index stays as is and the result does not affect the refresh.
                        int prev = ts.index;

                        ExcelIndex callback = this.callback;
                        if (null != callback) {
                            callback.callDealExcelSticker(sticker, prev - 1);
                        }
                    }
                }

                if (keepUpdate) {
                    panel.refresh(true);
                }

                break;
            default:
                // move selected stickers up one layer

                keepUpdate = true;
                panel = this.panel;
                for (Object o : panel.stickers) {
                    BaseSticker sticker = (BaseSticker) o;
                    if (sticker.editable) {
                        int prev = sticker.textIndex;
                        // hasNextText bounds the raise; a sticker that cannot rise gets no
                        // callback.
                        boolean success = sticker.hasNextText();
                        if (success) {
                            int newIndex = sticker.textIndex = prev + 1;
                            ExcelIndex callback = this.callback;
                            if (null != callback) {
                                boolean result = callback.callDealExcelSticker(sticker, newIndex);
                                keepUpdate = keepUpdate & result;
                            }
                        }
                    }
                    else if (sticker instanceof TextSticker) {
                        TextSticker ts = (TextSticker) sticker;
                        // Unselected text stickers get the callback with its index plus one, and
                        // the result is ignored.
                        int prev = ts.index;

                        ExcelIndex callback = this.callback;
                        if (null != callback) {
                            callback.callDealExcelSticker(sticker, prev + 1);
                        }
                    }
                }

                if (keepUpdate) {
                    panel.refresh(true);
                }

                break;
        }
    }
}
