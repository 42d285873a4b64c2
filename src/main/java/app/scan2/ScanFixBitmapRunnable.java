/*
 * Carries a bitmap to the A4ScanFixActivity step chosen by kind: building the doodle view around
 * it, swapping it into an existing doodle view, or loading OpenCV with a MultiCallbackHandler that
 * carries it. Kind 0 is posted to the UI thread after OpenCV thresholding, and kind 2 is queued on
 * TaskExecutor after a filter run or a crop result.
 */
package app.scan2;

import android.graphics.Bitmap;

import com.pelvelix.newprint.image.A4ScanFixActivity;
import com.dorvivia.doodle.DoodleView;

import app.doodle.DoodleColor;
import app.doodle.DoodlePen;
import app.doodle.DoodleShape;
import app.doodle.DoodleTouchDetector;
import app.doodle.DoodleTouchHelper;
import app.flutter.print.MultiCallbackHandler;

import org.opencv.algorithm.OpenCVUtils;

public final class ScanFixBitmapRunnable implements Runnable {
    public final int kind;
    public final A4ScanFixActivity activity;
    public final Bitmap bitmap;

    public ScanFixBitmapRunnable(A4ScanFixActivity a4ScanFixActivity, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.activity = a4ScanFixActivity;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap bitmapOptBitmap = this.bitmap;
        A4ScanFixActivity a4ScanFixActivity = this.activity;
        switch (this.kind) {
            case 0:
                // ScanFixListener kind 4 answers the view's DoodleListener calls for the initial
                // size, save, undo and redo.
                a4ScanFixActivity.doodleView = new DoodleView(a4ScanFixActivity.mContext, bitmapOptBitmap, new ScanFixListener(a4ScanFixActivity, 4));
                DoodleTouchHelper doodleTouchHelper = new DoodleTouchHelper(a4ScanFixActivity.doodleView);
                DoodleTouchDetector doodleTouchDetector = new DoodleTouchDetector(a4ScanFixActivity.mContext, doodleTouchHelper);
                a4ScanFixActivity.doodleView.setDefaultTouchDetector(doodleTouchDetector);
                // ScanFixCallbacks turns item changes into undo and redo states on the pen dialog.
                a4ScanFixActivity.doodleView.setOnDoodleItemChangedListener(new ScanFixCallbacks(a4ScanFixActivity));
                // No pen is active until the pen button switches the view to BRUSH.
                a4ScanFixActivity.doodleView.setPen(DoodlePen.NONE);
                a4ScanFixActivity.doodleView.setShape(DoodleShape.HAND_WRITE);
                a4ScanFixActivity.doodleView.setColor(new DoodleColor(-1));
                a4ScanFixActivity.container.addView(a4ScanFixActivity.doodleView);
                break;
            case 1:
                // Needs kind 0 to have run first, since doodleView is only created there.
                a4ScanFixActivity.doodleView.setBitmap(bitmapOptBitmap);
                break;
            default:
                a4ScanFixActivity.getClass();
                OpenCVUtils.getInstance().initOpenCV(a4ScanFixActivity.mContext, new MultiCallbackHandler(19, a4ScanFixActivity, false, bitmapOptBitmap));
                break;
        }
    }
}
