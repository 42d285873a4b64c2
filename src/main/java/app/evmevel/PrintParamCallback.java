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
    public final void onDensity(int i) {
        EvmeVelPrintActivity evmeVelPrintActivity = this.activity;
        PrinterManager.getInstance().getClass();
        ValueFormatter valueFormatter = new ValueFormatter(9);
        // The density goes to PrinterManager before the settings view is refreshed.
        PrinterManager.setDensity(i, valueFormatter);
        evmeVelPrintActivity.showParamSetting();
    }

    @Override
    public final void onPrintMode(int i) {
        this.activity.initOpenCv();
    }

    @Override
    public final void onPrintNumber(int i) {
        EvmeVelPrintActivity evmeVelPrintActivity = this.activity;
        // Total is panels times copies, e.g. 3 panels and 2 copies give 6.
        evmeVelPrintActivity.totalPanels = evmeVelPrintActivity.panelViews.size() * i;
        evmeVelPrintActivity.showParamSetting();
    }

    @Override
    public final void onShowTextModeContrast() {
        this.activity.initOpenCv();
    }

    @Override
    public final void onTextModeContrastChange(int i) {
        this.activity.initOpenCv();
    }
}
