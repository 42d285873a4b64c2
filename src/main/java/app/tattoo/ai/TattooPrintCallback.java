/*
 * Reacts to printer SDK events for a tattoo print batch on TattooPrintNewActivity. It toggles the
 * print button and a printing flag, advances the batch indices in page.printData, and records each
 * job's result through the holder's printEventHelper. It then either finishes the batch or offers
 * the next print. printingFlag is a one-element array, so its creator and this callback share one
 * mutable value, true from onStartPrint until a success or failure is handled.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;
import android.util.Log;

import markdown.block.BlockParserList;
import app.permission.PrinterManager;
import app.generated.Helpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import print.callback.PrintCallbackDispatcher;

import java.util.ArrayList;

public final class TattooPrintCallback implements OnPrintCallback {
    public final TattooPrintNewActivity page;

    public final boolean[] printingFlag;

    public TattooPrintCallback(TattooPrintNewActivity p, boolean[] f) {
        page = p;
        printingFlag = f;
    }

    @Override
    public void onStartPrint() {
        printingFlag[0] = true;
        page.printButton.setEnabled(false);
    }

    @Override
    public void onPrinting(int page, int total) {
    }

    @Override
    public void onPrintSuccess() {
        Log.d("TattooPrintNewActivity", "print success");
        TattooPrintNewActivity p = page;
        p.dismissLoadingDialog();
        printingFlag[0] = false;
        p.printButton.setEnabled(true);
        BlockParserList list = p.printData;
        int pre = list.previousIndex;
        int next = list.nextIndex;
        // Each success moves the indices one step. With three parsers and both indices at 0,
        // successes give 1/1, then 2/2, then previousIndex 3 with nextIndex held at 2, the last
        // valid position.
        if (pre <= next) {
            list.previousIndex = pre + 1;
        }
        list = p.printData;
        if (next < ((ArrayList<?>) list.parsers).size() - 1) {
            p.printData.nextIndex++;
        }
        TattooPrintHolder b = p.eventListener;
        // printCount is raised just before the success is recorded and cleared right after, so
        // only during recording does it include this job.
        b.printCount++;
        b.printEventHelper.recordPrintEndSuccess();
        b.printCount = 0;// 清除本次打印的张数
        list = p.printData;
        // When previousIndex reaches the parser count, the batch is complete: the progress dialog
        // closes and a toast shows. Otherwise the next print dialog opens if Helpers.isReady, else
        // the disconnect dialog.
        if (list.previousIndex >= ((ArrayList<?>) list.parsers).size()) {
            if (p.progressDialog != null && p.progressDialog.isShowing()) {
                p.progressDialog.dismiss();
            }

            p.showToast(R.string.batch_file_success);
        } else {
            if (Helpers.isReady()) {
                p.showPrintDialog();
            } else {
                p.showPrinterDisconnectedDialog();
            }
        }
    }

    @Override
    public void onPrintIndexStart(Bitmap bitmap, int index, int total) {
        PrintCallbackDispatcher.notifyBitmapSent(this, bitmap, index, total);
    }

    @Override
    public void onPrintIndexEnd(Bitmap bitmap, int index, int total) {
        PrintCallbackDispatcher.notifyBitmapReady(this, bitmap, index, total);
    }

    @Override
    public void onPrintFail(int code) {
        String TAG = "TattooPrintNewActivity";
        Log.d(TAG, "print fail:" + code);

        // 打印中收到错误码0时按打印成功处理
        if (printingFlag[0] && code == 0) {
            onPrintSuccess();
            return;
        }

        TattooPrintNewActivity p = page;
        TattooPrintHolder b = p.eventListener;
        b.printEventHelper.recordPrintEndFail(code);
        b.printCount = 0;// 清除本次打印的张数
        printingFlag[0] = false;

        p.dismissLoadingDialog();
        p.printButton.setEnabled(true);

        p.showPrinterStatus(code);

        // After a failure the batch indices stay where they were, and the print dialog is offered
        // again only if PrinterManager reports a connection.
        PrinterManager manager = PrinterManager.getInstance();
        if (manager.isConnected()) {
            p.showPrintDialog();
        } else {
            p.showPrinterDisconnectedDialog();
        }
    }
}
