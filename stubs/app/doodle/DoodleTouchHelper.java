package app.doodle;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.dorvivia.doodle.DoodleView;

/**
 * Stand-in for the hzw doodle library's touch gesture listener: with a pen other than NONE a
 * finger stroke becomes one free-hand item of the view.
 */
public class DoodleTouchHelper {
    public final DoodleView doodleView;
    public ValueAnimator zoomAnimator;
    public float startTranslationX;
    public float startTranslationY;

    public DoodleTouchHelper(DoodleView doodleView) {
        this.doodleView = doodleView;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (doodleView.getPen() == DoodlePen.NONE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                doodleView.beginStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                doodleView.extendStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                doodleView.endStroke();
                return true;
            default:
                return false;
        }
    }

    public void resetTransform() {
        doodleView.invalidate();
    }
}
