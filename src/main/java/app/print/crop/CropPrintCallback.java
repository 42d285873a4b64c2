/*
 * Serves two callback interfaces. The loader's onSuccess() sets the preview aspect ratio from the
 * tag size, selects every page in CropPdfPrintActivity.instanceList, loads those pages and sets
 * the total page count. onFail and onSuccess(Object) answer the printer status query started by
 * CropActionClickListener: onFail shows an error, and onSuccess(Object) either records a failure
 * or dispatches a PrintTaskRunnable with the selected paths.
 */
package app.print.crop;

import app.callback5.TaskExecutor;
import app.dispatch.PrintTaskRunnable;
import app.report.DailyPrintReporter;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;
import com.pelvelix.newprint.shippingpdf.adapter.CropPdfImagePreviewAdapter;
import com.evrivia.sdk_new.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.opencv.algorithm.LoaderCallback;

/**
 * 裁切页回调：LoaderCallback 在加载完成后填充预览，
 * ResultCallback 接收打印机状态检查结果并开始打印。
 */
public final class CropPrintCallback implements LoaderCallback, ResultCallback {
    public final CropPdfPrintActivity activity;

    public CropPrintCallback(CropPdfPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        // 无恢复动作
    }

    @Override
    public void onFail() {
        activity.dismissLoadingDialog();
        activity.showToast(R.string.printer_status_query_failed);
    }

    @Override
    public void onSuccess() {
        // LoaderCallback :: 更新预览比例、选中全部页面并设置总页数
        int[] size = activity.reviseView.getTagSize();
        CropPdfImagePreviewAdapter adapter = activity.previewAdapter;
        int index = 0;
        // Multiplying by 1.0f forces float division: a tag size of {60, 40} gives 1.5, not the
        // integer 1. A height of 0 gives Infinity rather than an exception.
        adapter.ratio = size[0] / (size[1] * 1.0f);
        adapter.notifyDataSetChanged();

        CropPdfImagePreviewAdapter previewAdapter = activity.previewAdapter;
        List<String> instanceList = CropPdfPrintActivity.instanceList;
        if (instanceList != null) {
            for (String path : instanceList) {
                // Keys 0 to n-1 match the list positions, so every page starts selected.
                previewAdapter.selectedMap.put(index, path);
                index++;
            }
            previewAdapter.setNewInstance(instanceList);
        }

        List<String> allPaths = CropPdfPrintActivity.instanceList;
        if (allPaths != null) {
            activity.reviseView.setTotalPage(allPaths.size());
        }
    }

    @Override
    public void onSuccess(Object result) {
        // ResultCallback :: 打印机状态异常时记录失败，否则开始打印选中页面
        Integer code = (Integer) result;
        activity.dismissLoadingDialog();
        // A non-negative code ends the job: 0 or 3 records a failure and shows that status, while
        // null or -1 continues to printing.
        if (code != null && code >= 0) {
            PrintRecordState state = activity.presenter;
            // The failure is recorded before printCount is cleared, so PrintParamProvider still
            // reports the count for this attempt.
            state.printHelper.recordPrintEndFail(code);
            state.printCount = 0;
            activity.showPrinterStatus(code);
            return;
        }

        DailyPrintReporter.reportDailyPrintIfNeeded();

        ArrayList paths = (ArrayList) activity.previewAdapter.getSelectedPaths();

        // An empty selection shows the hint and leaves checkView enabled.
        if (paths.isEmpty()) {
            activity.showToast(activity.getString(R.string.hint_select_page));
            return;
        }

        // Disabled while printing; the default case of CropActionRunnable re-enables it.
        activity.checkView.setEnabled(false);
        int printNum = activity.paramView.getPrintNum();
        // printNum, the copy count from the parameter panel, travels with the selected paths.
        TaskExecutor.serial().execute(new PrintTaskRunnable(activity, paths, printNum, 18));
    }
}
