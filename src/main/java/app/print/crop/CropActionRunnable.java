/*
 * Runs one of three deferred steps chosen by action. Actions 0 and 1 align a panel's opening
 * margin with the horizontal centre of the left or right button. Any other value re-enables
 * checkView and records a successful print.
 */
package app.print.crop;

import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;

/**
 * 裁切页按钮浮层定位 Runnable + 打印成功后的状态收尾 Runnable
 */
public final class CropActionRunnable implements Runnable {
    public final int action;
    public final CropPdfPrintActivity activity;

    public CropActionRunnable(CropPdfPrintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                // action=0 → 参数面板的左边距对齐到左侧按钮中心
                int left = activity.leftButton.getLeft();
                // A button at left 100 with width 40 gives a margin of 120. Both values are 0
                // until the view has been laid out.
                int halfWidth = activity.leftButton.getWidth() / 2;
                activity.paramView.setIvOpenMarginLeft(left + halfWidth);
                break;
            }
            case 1: {
                // action=1 → 修正面板的左边距对齐到右侧按钮中心
                int left = activity.rightButton.getLeft();
                int halfWidth = activity.rightButton.getWidth() / 2;
                activity.reviseView.setIvOpenMarginLeft(left + halfWidth);
                break;
            }
            default: {
                // 打印成功，恢复 checkView + 记录结果并清零计数
                activity.checkView.setEnabled(true);
                PrintRecordState s = activity.presenter;
                // The success is recorded before printCount is cleared; PrintParamProvider reports
                // printCount, and getPrintLength multiplies by it.
                s.printHelper.recordPrintEndSuccess();
                s.printCount = 0;
                break;
            }
        }
    }
}
