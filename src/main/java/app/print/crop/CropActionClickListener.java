/*
 * Handles clicks for four controls of the crop print screen, chosen by action. Action 0 sends the
 * user to the device list when no printer is connected. Otherwise it takes the selected page
 * paths, records print history only on the first print, resets the print count, starts the print
 * record, shows a loading dialog and asks the printer for its status; CropPrintCallback then
 * continues the job. Action 1 closes the screen. Action 2 and every other value toggle one panel
 * after hiding the other, so the two panels are never shown together.
 */
package app.print.crop;

import android.view.View;

import app.permission.PrinterManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;
import com.pelvelix.newprint.shippingpdf.adapter.CropPdfImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 裁切页按钮点击处理器
 * <p>
 * action 值域说明：
 *   - 0: 打印
 *   - 1: 关闭裁切页
 *   - 2: 参数面板切换
 *   - 3: 修正面板切换
 */
public final class CropActionClickListener implements View.OnClickListener {
    public final int action;
    public final CropPdfPrintActivity activity;

    public CropActionClickListener(CropPdfPrintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // 打印：未连接打印机时先进入设备列表，否则检查打印机状态
                String tag = CropPdfPrintActivity.TAG;
                if (!PrinterManager.isConnected()) {
                    activity.startActivity(DeviceListActivity.class);
                } else {
                    CropPdfImagePreviewAdapter adapter = activity.previewAdapter;
                    List list;
                    // A missing adapter is treated like an empty selection and leads to the hint
                    // toast.
                    if (adapter == null) {
                        list = null;
                    } else {
                        list = adapter.getSelectedPaths();
                    }
                    if (list != null && !list.isEmpty()) {
                        // recordPrintHistory receives its own ArrayList rather than the adapter's
                        // list.
                        ArrayList copy = new ArrayList<>(list);
                        // 仅在首次打印时执行
                        if (!activity.pending && !copy.isEmpty()) {
                            // Set before the history is recorded, so later clicks skip this block;
                            // nothing in this listener clears it.
                            activity.pending = true;
                            int[] tagSize = activity.reviseView.getTagSize();
                            // A missing or short tag size falls back to 0: {60, 40} gives width 60
                            // and height 40, and null gives 0 and 0.
                            int width = tagSize != null && tagSize.length > 0 ? tagSize[0] : 0;
                            int height = tagSize != null && tagSize.length > 1 ? tagSize[1] : 0;
                            com.bumptech.glide.PrintHelpers.recordPrintHistory(activity.mContext, PrintType.LABEL, 2, copy, null, null, width, height);
                        }
                        PrintRecordState state = activity.presenter;
                        // Cleared before recordPrintStart; PrintParamProvider reports this count
                        // to the helper.
                        state.printCount = 0;
                        state.printHelper.recordPrintStart();
                        // CropPrintCallback dismisses this dialog in onFail and in
                        // onSuccess(Object).
                        activity.showLoadingDialog();
                        // The returned instance is discarded; queryStatus is called statically.
                        PrinterManager.getInstance();
                        CropPrintCallback callback = new CropPrintCallback(activity);
                        PrinterManager.queryStatus(callback);
                    } else {
                        activity.showToast(activity.getString(R.string.hint_select_page));
                    }
                }
                break;
            }
            case 1: {
                // 裁切页关闭
                String tag = CropPdfPrintActivity.TAG;
                activity.finish();
                break;
            }
            case 2:
                // 参数面板切换
                if (activity.reviseView.getVisibility() == View.VISIBLE) {
                    activity.reviseView.setVisibility(View.GONE);
                }
                activity.paramView.toogle();
                break;
            // Also catches any action other than 0, 1 and 2.
            default:
                // 修正面板切换
                if (activity.paramView.getVisibility() == View.VISIBLE) {
                    activity.paramView.setVisibility(View.GONE);
                }
                activity.reviseView.toogle();
                break;
        }
    }
}
