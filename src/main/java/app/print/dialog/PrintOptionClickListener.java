/*
 * Handles the three buttons of the print range dialog, selected by kind. Kinds 0 and 1 choose the
 * current page or all pages, updating printAll and the two check marks. Any other kind is the
 * confirm button. It records a print click with the chosen range, captures the browser's web view
 * as a bitmap, starts ImagePrintTask on the thread pool and dismisses the dialog.
 */
package app.print.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import app.analytics.TrackEvent;
import app.web2.ImagePrintTask;
import app.web2.WebBrowserTitleListener;
import com.pelvelix.newprint.web.WebBrowserActivity;

public final class PrintOptionClickListener implements View.OnClickListener {
    public final PrintRangeDialog dialog;
    public final int kind;

    public PrintOptionClickListener(PrintRangeDialog printRangeDialog, int kind) {
        this.kind = kind;
        this.dialog = printRangeDialog;
    }

    @Override
    public final void onClick(View view) {
        int option = this.kind;
        PrintRangeDialog printRangeDialog = this.dialog;
        if (option == 0) {
            printRangeDialog.printAll = false;
            printRangeDialog.currentButton.setCheck(true);
            printRangeDialog.allButton.setCheck(false);
            return;
        }
        if (option == 1) {
            printRangeDialog.printAll = true;
            printRangeDialog.currentButton.setCheck(false);
            printRangeDialog.allButton.setCheck(true);
            return;
        }
        // With no print callback, nothing is captured or printed, but the dialog is still
        // dismissed.
        WebBrowserTitleListener printCallback = printRangeDialog.printCallback;
        if (printCallback != null) {
            boolean printAll = printRangeDialog.printAll;
            int noFlag = WebBrowserActivity.NO_FLAG;
            WebBrowserActivity webBrowserActivity = printCallback.activity;
            Bundle bundle = new Bundle();
            bundle.putString("type", printAll ? "all" : "current");
            webBrowserActivity.onRecordClick(TrackEvent.clk_webpage_print_print, bundle);
            Bitmap bitmap = null;
            if (printAll) {
                View webView = webBrowserActivity.webView;
                if (webView != null) {
                    webView.setDrawingCacheEnabled(true);
                    webView.buildDrawingCache();
                    // Both measure specs use mode 0 (UNSPECIFIED) with size 0, so the view reports
                    // the size it wants without parent limits. That measured size sets the
                    // bitmap's dimensions.
                    webView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    if (webView.getMeasuredWidth() > 0 && webView.getMeasuredHeight() > 0) {
                        try {
                            bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError exc) {
                            System.gc();
                            try {
                                bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                            } catch (OutOfMemoryError unused) {
                                bitmap = null;
                            }
                        }
                        // Skip drawing when the bitmap could not be allocated.
                        if (bitmap != null) {
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint();
                            canvas.drawBitmap(bitmap, 0.0f, (float) bitmap.getHeight(), paint);
                            // The web view draws itself into the bitmap through this canvas.
                            webView.draw(canvas);
                        }
                    }
                }
            } else {
                View webView = webBrowserActivity.webView;
                if (webView != null) {
                    webView.setDrawingCacheEnabled(true);
                    // For the current page, the code copies the drawing cache, which holds the
                    // view's rendered area, then disables the cache again.
                    bitmap = Bitmap.createBitmap(webView.getDrawingCache());
                    webView.setDrawingCacheEnabled(false);
                }
            }
            // bitmap is null here when webView is absent, when its measured size is zero or when
            // allocation failed, and ImagePrintTask then receives null.
            new ImagePrintTask(bitmap, webBrowserActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        printRangeDialog.dismiss();
    }
}
