/*
 * Runs one of three steps of the scan preview screen, chosen by an action code: 0 builds the
 * doodle view around the bitmap and adds it to the container, 1 starts OpenCV with the bitmap, and
 * any other code swaps the bitmap into the existing doodle view.
 */
package app.scan2;

import android.graphics.Bitmap;

import app.doodle.DoodleColor;
import app.doodle.DoodleShape;
import app.doodle.DoodlePen;
import app.doodle.DoodleTouchDetector;
import app.doodle.DoodleTouchHelper;
import app.flutter.print.MultiCallbackHandler;
import com.pelvelix.newprint.image.ImagePreViewActivity;
import com.dorvivia.doodle.DoodleView;

import org.opencv.algorithm.OpenCVUtils;

public final class ImagePreviewTask implements Runnable {
    public final int actionId;
    public final ImagePreViewActivity activity;
    public final Bitmap bitmap;

    public ImagePreviewTask(ImagePreViewActivity activity, Bitmap bitmap, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        final Bitmap b = bitmap;
        final ImagePreViewActivity a = activity;
        switch (actionId) {
            case 0: {
                if (a.mContext != null) {
                    DoodleView view = a.doodleView = new DoodleView(a.mContext, b, new ImagePreviewDoodleCallbacks(a));
                    DoodleTouchHelper touchHelper = new DoodleTouchHelper(view);
                    DoodleTouchDetector detector = new DoodleTouchDetector(a.mContext, touchHelper);
                    a.doodleView.setDefaultTouchDetector(detector);
                    a.doodleView.setOnDoodleItemChangedListener(new ImagePreviewCallbacks(a));
                    a.doodleView.setPen(DoodlePen.NONE);
                    a.doodleView.setShape(DoodleShape.HAND_WRITE);
                    a.doodleView.setColor(new DoodleColor(-1));
                    a.container.addView(a.doodleView);
                }
                break;
            }
            case 1: {
                // A MultiCallbackHandler carrying the activity and bitmap receives the OpenCV
                // loading result.
                OpenCVUtils.getInstance().initOpenCV(a.mContext, new MultiCallbackHandler(21, a, false, b));
                break;
            }
            default:
                // Requires a doodle view built earlier by action 0.
                a.doodleView.setBitmap(b);
                break;
        }
    }
}
