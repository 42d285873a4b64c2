/*
 * Sends the density to PrinterManager and recomputes the activity's totalPanels when the copy
 * count changes; both of these then refresh the shown settings through showParamSetting.
 */
package app.evmevel;

import com.pelvelix.newprint.print.view.PrintParamView;
import com.pelvelix.newprint.evmevel.EvmeVelPrintActivity;

import app.device.callbacks.ValueFormatter;
import app.permission.PrinterManager;

/**
 * Applies print parameter changes to EvmeVelPrintActivity. Changing mode, contrast or contrast
 * visibility re-runs initOpenCv().
 */
public final class PrintParamCallback extends PrintParamView.Callback {
    public final EvmeVelPrintActivity activity;

    public PrintParamCallback(EvmeVelPrintActivity evmeVelPrintActivity) {
        this.activity = evmeVelPrintActivity;
    }

    @Override
    public final void onDensity(int density) {
        EvmeVelPrintActivity evmeVelPrintActivity = this.activity;
        PrinterManager.getInstance().getClass();
        ValueFormatter valueFormatter = new ValueFormatter(9);
        PrinterManager.setDensity(density, valueFormatter);
        evmeVelPrintActivity.showParamSetting();
    }

    @Override
    public final void onPrintMode(int printMode) {
        this.activity.initOpenCv();
    }

    @Override
    public final void onPrintNumber(int copies) {
        EvmeVelPrintActivity evmeVelPrintActivity = this.activity;
        // totalPanels is the panel count times the copies: 3 panels and 2 copies give 6, the total
        // that PrintTaskCallback passes to the printer with each page.
        evmeVelPrintActivity.totalPanels = evmeVelPrintActivity.panelViews.size() * copies;
        evmeVelPrintActivity.showParamSetting();
    }

    @Override
    public final void onShowTextModeContrast() {
        this.activity.initOpenCv();
    }

    @Override
    public final void onTextModeContrastChange(int contrast) {
        this.activity.initOpenCv();
    }
}
