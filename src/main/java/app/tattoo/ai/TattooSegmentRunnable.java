/*
 * Runs the segmentation screen's steps by action code. Code 0 fits the preview view to the source
 * bitmap inside the root layout and hands the display size to ActionTask code 9. Code 1 runs on
 * the TaskExecutor and reposts itself as code 2 on the UI thread. Code 2 reads the row and column
 * counts, then either crops tiles in the background, with the result going to
 * TattooSegmentCallback, or posts the bitmap as a sticky EventBus event and opens the print screen
 * with split and size extras; both paths end by finishing the screen.
 */
package app.tattoo.ai;

import android.content.Intent;
import android.graphics.Bitmap;

import app.callback5.TaskExecutor;
import app.permission.PrinterConfigHelper;
import app.model3.BitmapWrapper;
import app.tattoo.tiles.TileCropTask;
import app.callback5.ThreadPools;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;
import com.pelvelix.newprint.tattoo.TattooSegmentationActivity;
import app.generated.Helpers;

import org.greenrobot.eventbus.EventBus;

public final class TattooSegmentRunnable implements Runnable {
    public final TattooSegmentationActivity activity;

    public TattooSegmentRunnable(TattooSegmentationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void run() {
        Intent intent;
        switch (action) {
            case 0: {
                int[] displaySize = new int[2];
                Bitmap srcBitmap = this.activity.sourceBitmap;
                // Measured sizes stay 0 until the root layout has been measured, which would give
                // a 0 by 0 preview.
                int containerWidth = this.activity.rootLayout.getMeasuredWidth();
                int containerHeight = this.activity.rootLayout.getMeasuredHeight();
                int bitmapWidth = srcBitmap.getWidth();
                int bitmapHeight = srcBitmap.getHeight();
                float imageWidth = bitmapWidth;
                float imageHeight = bitmapHeight;
                float widthRatio = (float) containerWidth / (1.0F * imageWidth);
                float heightRatio = (float) containerHeight / (1.0F * imageHeight);
                // The smaller ratio keeps the whole image inside the layout: a 2000x1000 bitmap in
                // a 1000x1000 layout gives ratios 0.5 and 1.0, so it shows at 1000x500.
                float scaleRatio = Math.min(widthRatio, heightRatio);
                displaySize[0] = (int) (imageWidth * scaleRatio);
                displaySize[1] = (int) ((float) bitmapHeight * scaleRatio);
                TattooSegmentationActivity activityInstance  = this.activity;
                activityInstance.previewImage.getLayoutParams().width = displaySize[0];
                activityInstance.previewImage.getLayoutParams().height = displaySize[1];
                // The edited params are set again so the view requests a new layout; changing
                // their fields alone does not do that.
                activityInstance.previewImage.setLayoutParams(activityInstance.previewImage.getLayoutParams());
                TaskExecutor.getInstance().execute(new ActionTask(9, activityInstance, displaySize));
                break;
            }
            case 1:
                TattooSegmentationActivity activityInstance1 = this.activity;
                activityInstance1.showLoadingDialog();
                activityInstance1.dismissLoadingDialog();
                TattooSegmentationActivity activityInstance2 = this.activity;
                activityInstance2.runOnUiThread(new TattooSegmentRunnable(activityInstance2, 2));
                break;
            default: {
                TattooSegmentationActivity activityInstance  = this.activity;
                // Slider values are floats cast to ints, so 2.9 becomes 2.
                int rowCount = (int) activityInstance.rowCountView.getCurrentValue();
                int colCount = (int) activityInstance.columnCountView.getCurrentValue();
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    // The tile task runs on ThreadPools.executor and reports through
                    // TattooSegmentCallback code 2, whose onTilesReady opens the print screen.
                    TileCropTask tileTask = new TileCropTask(activityInstance.mContext, this.activity.sourceBitmap, rowCount, colCount, this.activity.canvasWidthMm, this.activity.canvasHeightMm, this.activity.paperWidthMm, this.activity.paperHeightMm, new TattooSegmentCallback(activityInstance, 2));
                    tileTask.executeOnExecutor(ThreadPools.executor, new String[0]);
                } else {
                    Bitmap bitmapForPrint = this.activity.sourceBitmap;
                    int[] canvasRef = {activityInstance.canvasWidthMm, activityInstance.canvasHeightMm};
                    int[] paperRef = {activityInstance.paperWidthMm, activityInstance.paperHeightMm};
                    // The bitmap travels as a sticky event instead of an Intent extra; EventBus
                    // keeps the last sticky event until it is removed, so TattooPrintNewActivity
                    // can read it after it starts.
                    EventBus.getDefault().postSticky(new BitmapWrapper(bitmapForPrint));
                    intent = new Intent(this.activity, TattooPrintNewActivity.class).putExtra("splitRowCount", rowCount).putExtra("splitColumnCount", colCount).putExtra("canvasSizeMm", canvasRef).putExtra("paperSizeMm", paperRef);
                    this.activity.startActivity(intent);
                }
                // Finishing here does not wait for the tile task, which reports later through its
                // callback.
                this.activity.finish();
                break;
            }
        }
    }
}
