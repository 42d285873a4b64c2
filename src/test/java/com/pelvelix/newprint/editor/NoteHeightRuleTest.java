package com.pelvelix.newprint.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new note keeps the height it is opened with only when that height is fixed. */
@RunWith(RobolectricTestRunner.class)
public class NoteHeightRuleTest {

    private static String shownHeight(boolean fixHeight) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditorActivity.start(caller, "note", null, 30, fixHeight);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.titleView.getText().toString();
    }

    @Test
    public void theOpeningHeightHoldsOnlyWhenFixed() {
        assertEquals("30mm", shownHeight(true));
        // Unfixed, an empty note takes the panel's minimum.
        assertEquals("10mm", shownHeight(false));
    }
}
