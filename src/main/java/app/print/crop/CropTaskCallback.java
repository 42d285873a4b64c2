/*
 * Runs after PDF pages are converted. It dismisses the current dialog, then stops if the user
 * cancelled or the crop layout is gone. Otherwise it reads the crop range, turns the crop box into
 * fractions of the base size and starts a CropPdfTask. That task is given a new CropTaskCallback
 * with its own dialog and cancel flag, so the same logic handles the next stage.
 */
package app.print.crop;

import android.content.Context;

import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.shippingpdf.DrameVelFragment;

import dramevel.CropPdfTask;

import app.core.helpers.ImageSourceWrapper;
import app.callback5.ThreadPools;

import app.pdf.ConvertListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 裁剪结果处理回调
 * <p>
 * 回调链：onConverted(pages) → 若未取消且 cropLayout 非 null → 启动 CropPdfTask（注册 DialogCancelHandler）
 */
public final class CropTaskCallback implements ConvertListener {
    public final DrameVelFragment fragment;
    public final LoadingDialog dialog;
    public final AtomicBoolean cancelled;

    public CropTaskCallback(DrameVelFragment fragment, LoadingDialog dialog, AtomicBoolean cancelled) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.cancelled = cancelled;
    }

    @Override
    public void onConverted(List pdfList) {
        String tag = DrameVelFragment.TAG;
        DrameVelFragment f = fragment;
        // Dismissed before the checks, so the dialog closes on the early return as well.
        dialog.dismiss();

        // cancelled is the flag DialogCancelHandler sets for the previous stage's dialog.
        if (cancelled.get() || f.cropLayout == null) {
            return;
        }

        // 取消标记 — 供 DialogCancelHandler 使用
        AtomicBoolean cancelFlag = new AtomicBoolean(false);

        // 裁剪进度对话框
        LoadingDialog loadingDialog = new LoadingDialog(f.context);

        float[] cropValues = f.cropLayout.getCropBitmapRangeValue();
        // The raw, unnormalised values are kept on the fragment.
        f.pageSizes = cropValues;

        // 以 [0]、[1] 为基准将 [2..5] 归一化为比例值
        float baseX = cropValues[0];
        float baseY = cropValues[1];
        // Values {1000, 2000, 100, 200, 500, 1000} give x 0.1, y 0.1, width 0.5 and height 0.5. A
        // zero base gives Infinity or NaN instead of throwing.
        float cropX = cropValues[2] / baseX;
        float cropY = cropValues[3] / baseY;
        float cropW = cropValues[4] / baseX;
        float cropH = cropValues[5] / baseY;

        // 创建新任务并执行
        Context ctx = f.getContext();
        // The next stage's callback checks cancelFlag and dismisses loadingDialog.
        CropTaskCallback cb = new CropTaskCallback(f, loadingDialog, cancelFlag);
        CropPdfTask task = new CropPdfTask();
        task.outputIndex = 0;
        task.cancelled = false;
        task.pages = pdfList;
        task.cropX = cropX;
        task.cropY = cropY;
        task.cropWidth = cropW;
        task.cropHeight = cropH;
        task.callbacks = cb;
        task.outputDir = ctx.getExternalFilesDir("pdf_crop").getAbsolutePath();

        // 注册返回键取消监听
        loadingDialog.setOnCancelListener(new DialogCancelHandler(cancelFlag, task, 0));
        loadingDialog.show();

        task.progressDialog = new ImageSourceWrapper(f, cancelFlag, loadingDialog, false);
        // Runs on the shared pool with no varargs parameters.
        task.executeOnExecutor(ThreadPools.executor, new String[] { });
    }
}
