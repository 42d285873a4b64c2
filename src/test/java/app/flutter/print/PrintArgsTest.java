/*
 * Checks three lenient readers on PrintArgs.INSTANCE that turn loosely typed payload values into a
 * flag, a background path and a print direction. Each test only feeds values and compares the
 * results, so no state carries between them.
 */
package app.flutter.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The rules printComplete reads the Flutter editor's payload by (job 15). */
public class PrintArgsTest {

    @Test
    public void flagsAcceptBooleansNumbersAndTrueStrings() {
        assertTrue(PrintArgs.INSTANCE.parseBoolean(true));
        assertTrue(PrintArgs.INSTANCE.parseBoolean(2));
        // 2 above is true and 0.5 here is false, so a fraction below one does not set the flag.
        assertFalse(PrintArgs.INSTANCE.parseBoolean(0.5));
        assertTrue(PrintArgs.INSTANCE.parseBoolean("TRUE"));
        assertTrue(PrintArgs.INSTANCE.parseBoolean("1"));
        // Only the text forms shown as true above pass. Other words like this one, and null below,
        // read as false rather than failing.
        assertFalse(PrintArgs.INSTANCE.parseBoolean("yes"));
        assertFalse(PrintArgs.INSTANCE.parseBoolean(null));
    }

    @Test
    public void backgroundUrlSkipsBlankAndNullText() {
        Map<String, Object> preview = new HashMap<>();
        // The first key holds the word null padded with spaces, which is skipped. The lookup then
        // falls through to the second key, whose value comes back trimmed.
        preview.put("backgroundUrl", " null ");
        preview.put("bgImagePath", " /sdcard/bg.png ");
        assertEquals("/sdcard/bg.png", PrintArgs.INSTANCE.extractBackgroundUrl(preview));
        preview.put("bgImagePath", "  ");
        assertNull(PrintArgs.INSTANCE.extractBackgroundUrl(preview));
        assertNull(PrintArgs.INSTANCE.extractBackgroundUrl(null));
    }

    @Test
    public void onlyLeftChangesTheDirection() {
        assertEquals("left", PrintArgs.INSTANCE.normalizeDirection(" Left "));
        // Input is trimmed and compared without case. Anything other than left, including another
        // side or a non-string such as 7, becomes top.
        assertEquals("top", PrintArgs.INSTANCE.normalizeDirection("right"));
        assertEquals("top", PrintArgs.INSTANCE.normalizeDirection(7));
    }
}
