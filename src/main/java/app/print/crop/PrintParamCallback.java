/*
 * Receives parameter panel changes on the crop print screen. Copy count and paper type are ignored
 * here. A print mode change resets the preview, and density and speed are sent to the printer
 * through PrinterManager's static calls.
 */
package app.print.crop;

import app.permission.PrinterManager;

import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;

/**
 * 裁切页参数面板回调
 */
public final class PrintParamCallback extends PrintParamView.Callback {
    public final CropPdfPrintActivity activity;

    public PrintParamCallback(CropPdfPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrintNumber(int printNumber) {
        // 裁切页无需处理打印份数
    }

    @Override
    public void onPrintPaperType(int printMode) {
        // 裁切页无需处理纸张类型
    }

    @Override
    public void onPrintMode(int printMode) {
        // 切换打印方式后清空缓存并刷新预览
        activity.previewAdapter.mode = printMode;
        // Clearing bitmapMap before notifyDataSetChanged makes the refresh start from an empty
        // cache under the new mode.
        activity.previewAdapter.bitmapMap.clear();
        activity.previewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDensity(int progress) {
        String tag = CropPdfPrintActivity.TAG;
        // The returned instance is discarded; setDensity is called statically.
        PrinterManager.getInstance();
        PrinterManager.setDensity(progress, new ParamSwitchAdapter(7));
    }

    @Override
    public void onSpeed(int progress) {
        String tag = CropPdfPrintActivity.TAG;
        // The returned instance is discarded; setSpeed is called statically.
        PrinterManager.getInstance();
        PrinterManager.setSpeed(progress, new ParamSwitchAdapter(8));
    }
}
