package com.pelvelix.newprint.dialog;

import android.view.View;

/**
 * Click handler for PrinterTypeDialog, one instance per button, with the mode chosen at wiring
 * time.
 */
public final class PrinterTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final PrinterTypeDialog dialog;

    public PrinterTypeClickListener(PrinterTypeDialog printerTypeDialog, int i) {
        this.mode = i;
        this.dialog = printerTypeDialog;
    }

    @Override
    public final void onClick(View view) {
        // modes 0-5 pick a width, 6 cancels, 7 confirms, 8 and 9 switch the size type
        PrinterTypeDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                // Preset widths are stored as plain integers, and the width views are refreshed
                // after each change.
                dialog.selectedWidth = 56;
                dialog.updateWidthViews();
                return;
            case 1:
                dialog.selectedWidth = 77;
                dialog.updateWidthViews();
                return;
            case 2:
                dialog.selectedWidth = 107;
                dialog.updateWidthViews();
                return;
            case 3:
                dialog.selectedWidth = 148;
                dialog.updateWidthViews();
                return;
            case 4:
                dialog.selectedWidth = 210;
                dialog.updateWidthViews();
                return;
            case 5:
                dialog.selectedWidth = 216;
                dialog.updateWidthViews();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                // Size type 0 reports the preset width. Any other value reports customSize as
                // width then height, so customSize needs at least two entries. With no listener
                // nothing is reported, but the dialog still closes.
                if (dialog.sizeType == 0) {
                    PrinterSizeListener listener = dialog.sizeListener;
                    if (listener != null) {
                        listener.onWidthSelected(dialog.selectedWidth);
                    }
                } else {
                    PrinterSizeListener listener = dialog.sizeListener;
                    if (listener != null) {
                        int[] size = dialog.customSize;
                        listener.onSizeSelected(size[0], size[1]);
                    }
                }
                dialog.dismiss();
                return;
            case 8:
                dialog.sizeType = 0;
                dialog.updateSizeTypeViews();
                return;
            // Any mode above 8 selects size type 1.
            default:
                dialog.sizeType = 1;
                dialog.updateSizeTypeViews();
                return;
        }
    }
}
