/*
 * Drives IconSticker through its touch down, move and up callbacks with a drag handler and a click
 * handler. Panel is a fake StickerController that logs each scale and action call as text. Each
 * test replays a fixed sequence of events and then compares that log, or a click counter, with
 * what is expected.
 */
package app.frame;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.sticker.BaseSticker;
import app.sticker.IconSticker;
import app.touch.StickerController;

/**
 * A control icon's handler gets the panel's down, move and up in that order: a drag handle hands
 * the panel the movement since the last point, a click handle fires on a quick tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IconHandlersTest {

    private static BitmapDrawable icon() {
        return new BitmapDrawable(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888));
    }

    /**
     * Down time, event time and meta state are all zero; only the action and position matter to
     * the handlers under test.
     */
    private static MotionEvent at(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /**
     * Reports no pressed sticker, so the log holds only what the handlers pass to the panel
     * themselves.
     */
    private static final class Panel implements StickerController {
        final List<String> calls = new ArrayList<>();

        @Override
        public BaseSticker getPointDownSticker() {
            return null;
        }

        @Override
        public boolean scaleSelectedSticker(float dx, float dy) {
            calls.add("scale " + dx + "," + dy);
            return true;
        }

        @Override
        public void onStickerAction(int action) {
            calls.add("action " + action);
        }
    }

    @Test
    public void aDragHandleHandsOnTheMovementSinceTheLastPoint() {
        Panel panel = new Panel();
        // Traced: the down at 100,100 logs action -1 before any scale. The move to 120,110 gives
        // 20,10, and the move to 125,110 gives 5,0, because each delta is taken from the previous
        // point and not from the down point. The up adds nothing to the log.
        IconSticker icon = new IconSticker(icon(), 2, new StickerDragHandler(1));
        icon.onTouchDown(panel, icon, at(MotionEvent.ACTION_DOWN, 100f, 100f));
        icon.onTouchMove(panel, icon, at(MotionEvent.ACTION_MOVE, 120f, 110f));
        icon.onTouchMove(panel, icon, at(MotionEvent.ACTION_MOVE, 125f, 110f));
        icon.onTouchUp(panel, icon, at(MotionEvent.ACTION_UP, 125f, 110f));
        assertEquals(List.of("action -1", "scale 20.0,10.0", "scale 5.0,0.0"), panel.calls);
    }

    @Test
    public void aClickHandleFiresOnAQuickTap() {
        int[] clicks = {0};
        Panel panel = new Panel();
        // Down and up at the same point with no move between them is a quick tap, so the listener
        // runs exactly once.
        IconSticker icon = new IconSticker(icon(), 3, new IconClickHandler(v -> clicks[0]++));
        icon.onTouchDown(panel, icon, at(MotionEvent.ACTION_DOWN, 5f, 5f));
        icon.onTouchUp(panel, icon, at(MotionEvent.ACTION_UP, 5f, 5f));
        assertEquals(1, clicks[0]);
    }
}
