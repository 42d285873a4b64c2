/*
 * Reacts to changes in the print parameter view of the tattoo print screen. Speed and density go
 * straight to the printer, and speed is sent only when the printer supports it. Mirror and
 * margin-line changes clear the preview bitmap cache and redraw the list. Print mode and bold-line
 * changes show a loading dialog and rebuild the image on the task executor through
 * TattooPrintRunnable mode 3, while print number and paper type changes trigger nothing here.
 */
package app.tattoo.ai;

import app.callback5.TaskExecutor;
import app.media.SwitchingHandler;
import app.permission.PrinterManager;
import app.prefs.AppUtil;
import app.scan.ScannerCallbacks;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;

public final class TattooPrintParamCallback extends PrintParamView.Callback {
    public final TattooPrintNewActivity activity;

    public TattooPrintParamCallback(TattooPrintNewActivity tattooPrintNewActivity) {
        super();
        this.activity = tattooPrintNewActivity;
    }

    @Override
    public final void onSpeed(int speed) {
        PrinterManager.getInstance();
        if (PrinterManager.supportsSetSpeed()) {
            PrinterManager.getInstance();
            PrinterManager.setSpeed(speed, new SwitchingHandler(15));
        }
    }

    @Override
    public final void onDensity(int density) {
        PrinterManager.getInstance();
        PrinterManager.setDensity(density, new ScannerCallbacks(15));
    }

    @Override
    public final void onPrintNumber(int number) {
    }

    @Override
    public final void onImageMirror(int horizontal, int vertical) {
        // The cache is cleared before notifyDataSetChanged, so the redraw cannot reuse bitmaps
        // made before the change.
        this.activity.previewAdapter.bitmapCache.clear();
        this.activity.previewAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPrintPaperType(int paperType) {
    }

    @Override
    public final void onMarginLine(boolean show) {
        // The margin-line choice is saved under the is_show_margin_line preference before the
        // previews are rebuilt.
        AppUtil.putPrefBoolean(this.activity.mActivity, "is_show_margin_line", show);
        this.activity.previewAdapter.bitmapCache.clear();
        this.activity.previewAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPrintMode(int mode) {
        this.activity.showLoadingDialog(true);
        // Mode 3 takes TattooPrintRunnable's default branch, which reads the print mode and
        // bold-line setting from paramView again rather than using the value passed in.
        TaskExecutor.getInstance().execute(new TattooPrintRunnable(this.activity, 3));
    }

    @Override
    public final void onImageBoldLine(boolean bold) {
        this.activity.showLoadingDialog(true);
        TaskExecutor.getInstance().execute(new TattooPrintRunnable(this.activity, 3));
    }
}
