/*
 * Listens for tile results and slider changes on the segmentation screen. When tiles are ready it
 * opens the common print screen in tattoo mode with the tile list, choosing print type 1 for a
 * tiny tattoo printer and 6 otherwise, and passing the screen's paper width and height in
 * millimetres. A slider change calls updateSummary whatever the action code.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.tattoo.TattooSegmentationActivity;
import app.permission.PrinterConfigHelper;
import app.tattoo.tiles.TilesListener;
import canvas.ValueChangeListener;

import java.util.ArrayList;

public final class TattooSegmentCallback implements ValueChangeListener, TilesListener {
    public final TattooSegmentationActivity activity;

    public TattooSegmentCallback(TattooSegmentationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public void onTilesReady(ArrayList arrayList) {
        int printType;
        PrinterConfigHelper.Companion.getInstance();
        // The printer check is static, so the print type is chosen at the moment the tiles arrive,
        // not when the callback is built.
        if (PrinterConfigHelper.isTinyTattooPrinter()) {
            printType = 1;
        } else {
            printType = 6;
        }
        TattooSegmentationActivity finalActivity = this.activity;
        CommonPrintActivity.start(finalActivity.mActivity, PrintType.TATTOO, arrayList, printType, "tattoo", Boolean.FALSE,
                Integer.valueOf(finalActivity.paperWidthMm), Integer.valueOf(finalActivity.paperHeightMm), 2, 0, null, null);
    }

    @Override
    public void onValueChanged(float currentValue) {
        TattooSegmentationActivity activeActivity = this.activity;
        switch (action) {
            case 0:
                activeActivity.updateSummary();
                break;
            default:
                activeActivity.updateSummary();
                break;
        }
    }
}
