/*
 * Runs one of several print-screen steps, picked by mode: 0 shows the progress dialog with a
 * loader callback, 1 positions a marker under the title, 2 starts OpenCV initialisation, and any
 * other value rebuilds the print image. The rebuild reads the print mode and bold-line setting
 * from the parameter view and thresholds the source image unless the mode is 0. It then posts one
 * whole image to the list, or splits the image into tiles in the background.
 */
package app.tattoo.ai;

import android.content.Context;
import android.graphics.Bitmap;

import app.callback5.ThreadPools;
import app.model3.NamedBitmap;
import app.tattoo.tiles.TileSplitTask;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;

import java.util.ArrayList;
import java.util.UUID;

import org.opencv.algorithm.OpenCVUtils;

public final class TattooPrintRunnable implements Runnable {
    public final int mode;
    public final TattooPrintNewActivity activity;

    public TattooPrintRunnable(TattooPrintNewActivity tattooPrintNewActivity, int mode) {
        this.mode = mode;
        this.activity = tattooPrintNewActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.progressDialog.callback = new TattooPrintLoaderCallback(this.activity);
                this.activity.progressDialog.show();
                return;
            case 1: {
                TattooPrintNewActivity tattooPrintNewActivity = this.activity;
                int left = tattooPrintNewActivity.titleText.getLeft();
                // The margin is the title's horizontal centre: left 100 and width 240 give 100 +
                // 120 = 220.
                tattooPrintNewActivity.paramView.setIvOpenMarginLeft((tattooPrintNewActivity.titleText.getWidth() / 2) + left);
                return;
            }
            case 2:
                OpenCVUtils.getInstance().initOpenCV(this.activity, new TattooPrintLoaderCallback(this.activity));
                return;
            default: {
                int printMode = this.activity.paramView.getPrintMode();
                boolean imageBoldLine = this.activity.paramView.isImageBoldLine();
                Bitmap bitmap;
                // Print mode 0 uses the source bitmap itself; any other mode works on a
                // thresholded copy.
                if (printMode == 0) {
                    bitmap = this.activity.sourceBitmap;
                } else {
                    bitmap = OpenCVUtils.getInstance().adaptiveThreshold(this.activity.sourceBitmap, 19, 9);
                    // Bold lines are applied only to the threshold output, never to the source
                    // bitmap.
                    if (imageBoldLine) {
                        Bitmap boldLine = OpenCVUtils.getInstance().boldLine(bitmap, 3, 195);
                        // The thresholded bitmap is recycled only when boldLine returned a
                        // different object, so the bitmap kept for printing is never the one
                        // recycled.
                        if (bitmap != boldLine) {
                            bitmap.recycle();
                            bitmap = boldLine;
                        }
                    }
                }
                // A null image just dismisses the loading dialog, and nothing is posted.
                if (bitmap == null) {
                    this.activity.dismissLoadingDialog();
                } else if (this.activity.splitRows <= 1 && this.activity.splitColumns <= 1) {
                    ArrayList arrayList = new ArrayList();
                    String name = "" + UUID.randomUUID();
                    arrayList.add(new NamedBitmap(bitmap, name));
                    this.activity.recyclerView.post(new ActionTask(8, this.activity, arrayList));
                } else {
                    // Split the image into rows x columns tiles in the background
                    Context context = this.activity.mContext;
                    int rows = this.activity.splitRows;
                    int columns = this.activity.splitColumns;
                    TattooPrintTextInputListener tattooPrintTextInputListener = new TattooPrintTextInputListener(this.activity);
                    TileSplitTask tileSplitTask = new TileSplitTask();
                    // The tile task reports to a TattooPrintTextInputListener, writes into the
                    // app's tattoo_crop external files directory, and runs on
                    // ThreadPools.executor.
                    tileSplitTask.host = tattooPrintTextInputListener;
                    tileSplitTask.source = bitmap;
                    tileSplitTask.rows = rows;
                    tileSplitTask.columns = columns;
                    tileSplitTask.directory = context.getExternalFilesDir("tattoo_crop").getAbsolutePath();
                    tileSplitTask.executeOnExecutor(ThreadPools.executor, new String[0]);
                }
                return;
            }
        }
    }
}
