package excel;

import app.sticker.BaseSticker;

/**
 * Fills a sticker with the spreadsheet row at index; returns whether the panel should redraw.
 */
public interface ExcelIndex {
    boolean callDealExcelSticker(BaseSticker sticker, int index);
}
