/*
 * Runnable that shifts the text index of each editable sticker in an auto-height panel by one step
 * and then invalidates the panel. Mode 0 shifts up and any other mode shifts down. Each shifted
 * sticker is reported to the optional ExcelIndex callback with its new index. Non-editable text
 * stickers are also reported with their index moved by one, but their index is left unchanged. The
 * callback results for the editable stickers are combined with AND, and the panel is invalidated
 * only if every one of them returned true.
 */
package app.dispatch2;

import excel.ExcelIndex;
import app.sticker.BaseSticker;
import app.sticker.TextSticker;

import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView;

public final class AutoHeightLayerTask implements Runnable {

    /**
     * 0 raises editable stickers; any other value lowers them.
     */
    public final int mode;
    public final AutoHeightStickerPanelView panel;
    /**
     * May be null: stickers are still shifted, and since keepUpdate stays true the panel is always
     * invalidated.
     */
    public final ExcelIndex callback;

    public AutoHeightLayerTask(AutoHeightStickerPanelView panel, ExcelIndex callback, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // move selected stickers up one layer

                AutoHeightStickerPanelView panel = this.panel;

                boolean keepUpdate = true;
                // Every element of panel.stickers must be a BaseSticker, or the cast throws
                // ClassCastException.
                for (Object o : panel.stickers) {
                    BaseSticker sticker = (BaseSticker) o;
                    if (sticker.editable) {
                        int prev = sticker.textIndex;
                        // hasNextText bounds the raise, so a sticker that cannot rise is skipped
                        // and no callback fires.
                        boolean success = sticker.hasNextText();
                        if (success) {
                            // For example, textIndex 2 becomes 3, and 3 is what the callback
                            // receives.
                            int newIndex = sticker.textIndex = prev + 1;
                            ExcelIndex callback = this.callback;
                            if (null != callback) {
                                boolean result = callback.callDealExcelSticker(sticker, newIndex);
                                // One false result clears keepUpdate for good, but the loop keeps
                                // shifting and reporting the remaining stickers.
                                keepUpdate = keepUpdate & result;
                            }
                        }
                    }
                    else if (sticker instanceof TextSticker) {
                        TextSticker ts = (TextSticker) sticker;
                        // Unselected text stickers only get a callback with its index plus one;
                        // their own index is not changed here and the result is ignored.
                        int prev = ts.index;

                        ExcelIndex callback = this.callback;
                        if (null != callback) {
                            callback.callDealExcelSticker(sticker, prev + 1);
                        }
                    }
                }

                // Skipped if any callback returned false; with no callback, or with no editable
                // sticker shifted, it always runs.
                if (keepUpdate) {
                    panel.invalidate();
                }

                break;
            default:
                // move selected stickers down one layer

                panel = this.panel;

                keepUpdate = true;
                for (Object o : panel.stickers) {
                    BaseSticker sticker = (BaseSticker) o;
                    if (sticker.editable) {
                        int prev = sticker.textIndex;
                        // textIndex never drops below 0; a sticker already at 0 is skipped
                        // without a callback.
                        if (prev > 0) {
                            // The pre-decrement writes the field first, so textIndex 3 becomes 2
                            // and the callback receives 2.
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
                        int prev = ts.index;

                        ExcelIndex callback = this.callback;
                        if (null != callback) {
                            // A text sticker at index 0 is reported with -1.
                            callback.callDealExcelSticker(sticker, prev - 1);
                        }
                    }
                }

                if (keepUpdate) {
                    panel.invalidate();
                }

                break;
        }
    }
}
