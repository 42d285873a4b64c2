package tasks;

import android.graphics.Point;
import android.os.AsyncTask;

import com.cyvonor.freecrop.FreeCropView;

import org.opencv.algorithm.OpenCVUtils;

import java.util.List;

/**
 * Finds the page in the crop view's picture (OpenCVUtils edge detection, which falls back to the
 * picture's own corners) and puts the four crop handles on it, clockwise from top left.
 */
public final class ActivityLifecycleTracker extends AsyncTask<Void, Void, List<Point>> {
    private final FreeCropView view;
    private final int kind;

    public ActivityLifecycleTracker(FreeCropView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    protected List<Point> doInBackground(Void... voids) {
        if (view.scaledBitmap == null) {
            return null;
        }
        return OpenCVUtils.getInstance().getBitmapPoint(view.scaledBitmap);
    }

    @Override
    protected void onPostExecute(List<Point> points) {
        if (points == null || points.size() != 4) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            view.corners[i].set(view.imageRect.left + points.get(i).x, view.imageRect.top + points.get(i).y);
            view.clampToBounds(view.corners[i]);
        }
        view.invalidate();
    }
}
