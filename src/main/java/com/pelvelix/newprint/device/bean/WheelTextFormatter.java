/*
 * Turns a wheel item into its label, choosing the rule by type; each type expects its own item
 * class, and a mismatch throws ClassCastException.
 */
package com.pelvelix.newprint.device.bean;

import android.util.Log;

import com.zyyoona7.wheel.formatter.SimpleTextFormatter;
import app.model.TitleProvider;
import com.pelvelix.newprint.base.AppConstants;
import com.dorvivia.api.bean.DeviceMachine;

public final class WheelTextFormatter extends SimpleTextFormatter<Object> {
    public final int type;

    public WheelTextFormatter(int type) {
        this.type = type;
    }

    @Override
    public final Object text(Object item) {
        switch (type) {
            case 0:
                DeviceMachine machine = (DeviceMachine) item;
                // Every label request for a device logs the machine at error level.
                Log.e("machine", machine.toString());
                return machine.getName();
            case 1:
                // Addition runs before concatenation, so item 0 shows "1" and item 9 shows "10".
                return (Integer) item + 1 + "";
            case 2:
                return (Integer) item + 1 + "";
            case 3:
                // For example, 40 shows as "40mm".
                return (Integer) item + "mm";
            case 4:
                // A null result from the lookup shows as the text "null".
                return AppConstants.PRINTER_PAPER_SIZE_TEXT.get((Integer) item) + "";
            case 5:
                return ((TitleProvider) item).getTitle();
            default:
                PaperSize size = (PaperSize) item;
                return size.sizeName + "";
        }
    }
}
