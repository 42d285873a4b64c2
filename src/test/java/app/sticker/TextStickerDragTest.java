package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A text sticker's side handle: the drag counts along the sticker's own x axis (so a turned
 * sticker widens with the matching screen axis), never below one character, and the scaling drag
 * grows the type with the width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextStickerDragTest {

    private static TextSticker3 text(float rotation) {
        TextSticker3 sticker = new TextSticker3("Jar 1", "", 40f, 200f, 0);
        Matrix m = new Matrix();
        m.postRotate(rotation);
        sticker.setMatrix(m, false);
        return sticker;
    }

    @Test
    public void theDragFollowsTheStickersOwnAxis() {
        TextSticker3 upright = text(0f);
        assertTrue(upright.moveBy(12f, 0f));
        assertEquals(212f, upright.width, 0.01f);

        TextSticker3 turned = text(90f);
        assertFalse("across its own axis nothing changes", turned.moveBy(12f, 0f));
        assertTrue(turned.moveBy(0f, 12f));
        assertEquals(212f, turned.width, 0.01f);

        TextSticker3 upsideDown = text(180f);
        assertTrue(upsideDown.moveBy(12f, 0f));
        assertEquals(188f, upsideDown.width, 0.01f);
    }

    @Test
    public void aDragBelowOneCharacterIsRefused() {
        TextSticker3 sticker = text(0f);
        assertFalse(sticker.moveBy(-sticker.width, 0f));
        assertEquals(200f, sticker.width, 0.01f);
    }

    @Test
    public void theScalingDragGrowsTheTypeWithTheWidth() {
        TextSticker3 sticker = text(0f);
        assertTrue(sticker.scaleFromDrag(50f, 0f));
        assertEquals(250f, sticker.width, 0.01f);
        assertEquals(50f, sticker.textSize, 0.01f);
    }
}
