/*
 * Routes clicks in PrinterTypeDialog. Each mode writes the dialog's shared printerSize or
 * paperType fields and refreshes the matching views. Cancel dismisses. Confirm reads those fields,
 * reports them to the dialog's PrinterSizeListener, then dismisses.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

public final class PrinterTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final PrinterTypeDialog dialog;

    public PrinterTypeClickListener(PrinterTypeDialog printerTypeDialog, int mode) {
        this.mode = mode;
        this.dialog = printerTypeDialog;
    }

    @Override
    public final void onClick(View view) {
        // modes 0-5 pick a width, 6 cancels, 7 confirms, 8 and 9 switch the size type
        PrinterTypeDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                // Modes 0 to 5 store the preset values 56, 77, 107, 148, 210 and 216, in that
                // order. Each then calls updateSizeViews so the views show the new selection.
                dialog.printerSize = 56;
                dialog.updateSizeViews();
                return;
            case 1:
                dialog.printerSize = 77;
                dialog.updateSizeViews();
                return;
            case 2:
                dialog.printerSize = 107;
                dialog.updateSizeViews();
                return;
            case 3:
                dialog.printerSize = 148;
                dialog.updateSizeViews();
                return;
            case 4:
                dialog.printerSize = 210;
                dialog.updateSizeViews();
                return;
            case 5:
                dialog.printerSize = 216;
                dialog.updateSizeViews();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                // Size type 0 reports the preset width. Any other value reports selectedSize as
                // width then height, so selectedSize needs at least two entries. With no listener
                // nothing is reported, but the dialog still closes.
                if (dialog.paperType == 0) {
                    PrinterSizeListener listener = dialog.getTypeListener();
                    if (listener != null) {
                        listener.onWidthSelected(dialog.printerSize);
                    }
                } else {
                    PrinterSizeListener listener = dialog.getTypeListener();
                    if (listener != null) {
                        int[] size = dialog.selectedSize;
                        listener.onSizeSelected(size[0], size[1]);
                    }
                }
                dialog.dismiss();
                return;
            // Mode 8 selects paper type 0, so confirm reports the preset width.
            case 8:
                dialog.paperType = 0;
                dialog.updateTypeViews();
                return;
            // Mode 9 and every higher mode select paper type 1, so confirm reports selectedSize.
            default:
                dialog.paperType = 1;
                dialog.updateTypeViews();
                return;
        }
    }
}
