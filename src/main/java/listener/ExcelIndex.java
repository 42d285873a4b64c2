package listener;

import app.sticker.BaseSticker;

/** A sticker's layer or excel row index moved; false stops further moves in the same pass. */
public interface ExcelIndex {
    boolean onIndexChanged(BaseSticker sticker, int index);
}
