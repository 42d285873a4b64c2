/*
 * Drives printing for EvmeVelPrintActivity through state it shares with that activity:
 * previewBitmap, printedCount, totalPanels, panelViews and the deviceCallback session.
 * onSuccess(Object) handles a status query: a non-negative status ends the job as failed, while
 * any other result queues EvmeVelRunnable 0 on the UI thread and, unless the activity is
 * destroyed, runs EvmeVelRunnable 1 on TaskExecutor. The no-argument onSuccess either schedules a
 * PrintBitmapTask for each panel (mode 0) or renders one page and sends it to the printer with a
 * PrintProgressCallback. onFail hides the loading dialog and shows a toast.
 */
package app.evmevel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.evmevel.EvmeVelPrintActivity;
import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.PrinterHelper;

import app.callback5.CallbackDispatcher;
import app.callback5.TaskExecutor;
import app.permission.PrinterManager;
import app.report.DailyPrintReporter;
import app.sticker.BaseSticker;
import app.sticker.TextSticker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.opencv.algorithm.LoaderCallback;
import org.opencv.algorithm.OpenCVUtils;

/**
 * Listener for OpenCV loading and for printer results on EvmeVelPrintActivity. Mode 0 makes
 * onSuccess() queue one bitmap task per panel; any other mode renders and prints the label for
 * printedCount.
 */
public final class PrintTaskCallback implements LoaderCallback, ResultCallback {
    public final int mode;
    public final EvmeVelPrintActivity activity;

    public PrintTaskCallback(EvmeVelPrintActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onPageIndex(int i) {
    }

    private final void onRetryIndex(int i) {
    }

    @Override
    public void onError(int i) {
    }

    @Override
    public void onFail() {
        EvmeVelPrintActivity activity = this.activity;
        activity.dismissLoadingDialog();
        activity.showToast(activity.getString(R.string.printer_status_query_failed));
    }

    @Override
    public void onSuccess(Object result) {
        Integer status = (Integer) result;
        EvmeVelPrintActivity activity = this.activity;
        // A null or negative status goes on to the next step; a non-negative status is recorded as
        // the end reason with recordPrintEndFail, the session count is reset to 0 and the status
        // is shown.
        if (status != null && status.intValue() >= 0) {
            PrintSession session = activity.deviceCallback;
            int intValue = status;
            session.helper.recordPrintEndFail(intValue);
            session.printCount = 0;
            activity.dismissLoadingDialog();
            activity.showPrinterStatus(status);
            return;
        }
        DailyPrintReporter.reportDailyPrintIfNeeded();
        activity.runOnUiThread(new EvmeVelRunnable(activity, 0));
        // The UI runnable is already queued at this point; only the background step is skipped
        // once the activity is destroyed.
        if (activity.destroyed) {
            return;
        }
        TaskExecutor.getInstance().execute(new EvmeVelRunnable(activity, 1));
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 0: {
                EvmeVelPrintActivity evmeVelPrintActivity = this.activity;
                int textModeContrast = evmeVelPrintActivity.paramView.getTextModeContrast();
                int printMode = evmeVelPrintActivity.paramView.getPrintMode();
                boolean isModeHasShowContrast = evmeVelPrintActivity.paramView.isModeHasShowContrast();
                // Mode, contrast and contrast visibility are read once before the loop, so every
                // queued task uses the same settings even if they change during the 320 ms delay.
                for (int i = 0; i < evmeVelPrintActivity.panelViews.size(); i++) {
                    StickerPanelView panelView = (StickerPanelView) evmeVelPrintActivity.panelViews.get(i);
                    panelView.postDelayed(new PrintBitmapTask(this, panelView, printMode, isModeHasShowContrast, textModeContrast, i), 320L);
                }
                return;
            }
            default: {
                EvmeVelPrintActivity activity = this.activity;
                Bitmap oldBitmap = activity.previewBitmap;
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    activity.previewBitmap.recycle();
                }
                ArrayList panelViews = activity.panelViews;
                // The page is picked by printedCount modulo the panel count: with 3 panels,
                // printedCount 4 picks panel 1 and sets copy index 4 / 3 = 1. An empty panelViews
                // throws ArithmeticException here.
                StickerPanelView panelView = (StickerPanelView) panelViews.get(activity.printedCount % panelViews.size());
                Iterator<BaseSticker> iterator = panelView.getStickers().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof TextSticker) {
                        panelView.setNumberStickerIndex(activity.printedCount / activity.panelViews.size());
                        try {
                            // Pauses this thread for 300 ms after the number index is set and
                            // before the bitmap is made; an interrupt is only printed.
                            Thread.sleep(300L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Stops at the first TextSticker, so the index is set and the pause
                        // happens at most once per page.
                        break;
                    }
                }
                Bitmap stickerBitmap = panelView.createStickerBitmap(false);
                int labelHeight = activity.labelHeight;
                PrinterManager.getInstance().getClass();
                // Width comes from the label height and height from the label width because the
                // image is turned 90 degrees: a label height of 15 gives 120 pixels, or 180 when
                // is304Dpi2 is true.
                int targetWidth = (PrinterManager.is304Dpi2() ? 12 : 8) * labelHeight;
                int labelWidth = activity.labelWidth;
                PrinterManager.getInstance().getClass();
                int targetHeight = (PrinterManager.is304Dpi2() ? 12 : 8) * labelWidth;
                int printWidth = PrinterManager.getInstance().getPrintWidth2();
                // After the turn, the bitmap's height runs across the width, so it sets the scale:
                // height 240 with targetWidth 120 gives 0.5.
                float scale = (targetWidth * 1.0f) / stickerBitmap.getHeight();
                // The width is capped at the printer's print width: printWidth 96 against
                // targetWidth 120 gives 96.
                int min = Math.min(printWidth, targetWidth);
                Bitmap createBitmap = Bitmap.createBitmap(min, targetHeight, Bitmap.Config.RGB_565);
                Canvas canvas = app.generated.PixelMath.filledCanvas(createBitmap, -1);
                // Rotate the panel image by 90 degrees and scale it to the print width, centered if clipped.
                Matrix matrix = new Matrix();
                matrix.postRotate(90.0f);
                // Turning about the origin moves the image to negative x, from -height to 0;
                // moving it right by the original height puts it back at 0 before scaling.
                matrix.postTranslate(stickerBitmap.getHeight(), 0.0f);
                matrix.postScale(scale, scale);
                if (min != targetWidth) {
                    // Centres the clipped image: (96 - 120) >> 1 = -12 shifts it 12 pixels left,
                    // cutting equal parts from both sides.
                    matrix.postTranslate((min - targetWidth) >> 1, 0.0f);
                }
                canvas.drawBitmap(stickerBitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                if (createBitmap != stickerBitmap) {
                    stickerBitmap.recycle();
                }
                int labelPaperType = activity.paramView.getLabelPaperType();
                int printMode2 = activity.paramView.getPrintMode();
                int textModeContrast2 = activity.paramView.getTextModeContrast();
                boolean isModeHasShowContrast2 = activity.paramView.isModeHasShowContrast();
                PrinterManager.getInstance().getClass();
                boolean supportPrintGray = PrinterHelper.getInstance().isSupportPrintGray();
                PrinterManager.getInstance().getClass();
                boolean supportsGrayLevel = PrinterManager.supportsGrayLevel(4);
                boolean isSupportPrintGray;
                // Gray printing is used only when the SDK and PrinterManager both report support,
                // the latter for level 4.
                if (supportPrintGray && supportsGrayLevel) {
                    isSupportPrintGray = true;
                } else {
                    isSupportPrintGray = false;
                }
                if (createBitmap != null && !createBitmap.isRecycled()) {
                    // Print mode 0 uses getFlyodBitmapNew; otherwise a thresholded bitmap is made
                    // (with the text contrast when it is shown) unless gray printing is supported,
                    // in which case the rendered bitmap is kept as is.
                    if (printMode2 == 0) {
                        activity.previewBitmap = OpenCVUtils.getInstance().getFlyodBitmapNew(createBitmap);
                    } else if (!isSupportPrintGray) {
                        if (isModeHasShowContrast2) {
                            activity.previewBitmap = OpenCVUtils.getInstance().threshold(createBitmap, textModeContrast2);
                        } else {
                            activity.previewBitmap = OpenCVUtils.getInstance().threshold2(createBitmap);
                        }
                    } else {
                        activity.previewBitmap = createBitmap;
                    }
                    // The source is recycled only when conversion produced a different bitmap,
                    // since in the gray case previewBitmap is that same bitmap.
                    if (activity.previewBitmap != createBitmap) {
                        createBitmap.recycle();
                    }
                }
                activity.dismissLoadingDialog();
                Bitmap result = activity.previewBitmap;
                if (result != null && !result.isRecycled()) {
                    // Paper type 1 goes through printBlackTagOnce, with the progress callback
                    // stored weakly in callbackRef and bound to the page index; other types use
                    // printTag. The page index is printedCount + 1 out of totalPanels.
                    if (labelPaperType == 1) {
                        PrinterManager instance = PrinterManager.getInstance();
                        Bitmap printBitmap = activity.previewBitmap;
                        int pageIndex = activity.printedCount + 1;
                        int totalCount = activity.totalPanels;
                        PrintProgressCallback printProgressCallback = new PrintProgressCallback(this, 0);
                        instance.callbackRef = new WeakReference<>(printProgressCallback);
                        PrinterManager.bindPrintCallback(printProgressCallback, pageIndex);
                        PrinterHelper.getInstance().printBlackTagOnce(printBitmap, isSupportPrintGray, 4, pageIndex, totalCount, new CallbackDispatcher(9, instance, false, printProgressCallback));
                    } else {
                        PrinterManager.getInstance().printTag(activity.previewBitmap, isSupportPrintGray, 4, activity.printedCount + 1, activity.totalPanels, new PrintProgressCallback(this, 1));
                    }
                }
                return;
            }
        }
    }
}
