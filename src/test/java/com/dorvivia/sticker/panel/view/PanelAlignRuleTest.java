/*
 * Starts LabelEditorActivity from a plain activity with a 50 by 30 label and lets the main looper
 * run a second so the editor lays out. It then adds two text stickers to the panel, sets one to
 * mode 0, and selects both. setSelectStickerGravity is called with left and then bottom. The
 * stickers' mapped bounds are compared with the panel overlay's label bounds before, after and
 * across one undo.
 */
package com.dorvivia.sticker.panel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;

import com.pelvelix.newprint.editor.LabelEditorActivity;

import app.sticker.TextSticker3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Aligning the selection to a label's edge moves each unlocked sticker on its own, leaves a
 * locked one where it is, and is undone in one step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PanelAlignRuleTest {

    @Test
    public void unlockedStickersAlignToTheEdgeAndUndoPutsThemBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the caller; the editor is then built from that next
        // started intent, so it receives the same extras.
        LabelEditorActivity.start(caller, "label", 50, 30, null, 1, 0, 0, null);
        LabelEditorActivity editor = Robolectric.buildActivity(LabelEditorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StickerPanelView panel = editor.stickerPanel;
        TextSticker3 free = new TextSticker3("free", 30f);
        TextSticker3 locked = new TextSticker3("locked", 30f);
        panel.insertSticker(free, true, true, true);
        panel.insertSticker(locked, true, true, true);
        // Mode 0 is the locked state here; this sticker's bounds must not move through either
        // gravity call.
        locked.mode = 0;
        panel.selectStickers.clear();
        panel.selectStickers.add(free);
        panel.selectStickers.add(locked);
        RectF bounds = panel.panelOverlay.bounds;
        // Copies keep the before values fixed for the comparisons below.
        RectF freeBefore = new RectF(free.getMappedBounds());
        RectF lockedBefore = new RectF(locked.getMappedBounds());
        assertTrue("the label has a size", bounds.width() > 0);
        assertTrue("it starts away from the edge", Math.abs(freeBefore.left - bounds.left) > 1);

        // 3 is Gravity.LEFT: only the left edge moves, onto the label's left, and the top stays
        // where it was.
        panel.setSelectStickerGravity(3);
        assertEquals(bounds.left, free.getMappedBounds().left, 0.5f);
        assertEquals(freeBefore.top, free.getMappedBounds().top, 0.5f);
        assertEquals(lockedBefore, locked.getMappedBounds());

        // 80 is Gravity.BOTTOM, applied after the left alignment as a separate step.
        panel.setSelectStickerGravity(80);
        assertEquals(bounds.bottom, free.getMappedBounds().bottom, 0.5f);

        // One undo reverts only the bottom alignment: the left edge stays on the label's edge and
        // the bottom returns to where it started.
        assertTrue(panel.undo());
        assertEquals(bounds.left, free.getMappedBounds().left, 0.5f);
        assertEquals(freeBefore.bottom, free.getMappedBounds().bottom, 0.5f);
    }
}
