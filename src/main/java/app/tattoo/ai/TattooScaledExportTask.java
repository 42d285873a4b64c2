package app.tattoo.ai;

import android.graphics.Bitmap;

import app.evmevel.TaskRunnable;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;

/**
 * The page editor's export once the paid split print is unlocked: the whole canvas, already
 * scaled to printer dots, goes to the same print hand-off as the page's print button (TaskRunnable
 * type 7), with the canvas size given in millimetres and the paper size read from the page.
 */
public final class TattooScaledExportTask implements Runnable {
    public final float widthMm;
    public final float heightMm;
    public final TattooEditPageActivity activity;
    public final int mode;
    public final Bitmap bitmap;

    public TattooScaledExportTask(float widthMm, float heightMm, TattooEditPageActivity activity, int mode, Bitmap bitmap) {
        this.widthMm = widthMm;
        this.heightMm = heightMm;
        this.activity = activity;
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Sizes are cut to whole millimetres, as in the page's own export.
        int[] canvasSize = {(int) widthMm, (int) heightMm};
        int[] paperSize = {(int) activity.paperSize.millimeters, (int) activity.paperHeightSize.millimeters};
        // The export task only carries the page and sizes to the hand-off; the bitmap is ready,
        // so it has no bounds to crop and no editor JSON.
        TattooEditExportTask task = new TattooEditExportTask(activity, null, canvasSize, paperSize, mode);
        activity.runOnUiThread(new TaskRunnable(task, bitmap, canvasSize, paperSize, null, 7));
    }
}
