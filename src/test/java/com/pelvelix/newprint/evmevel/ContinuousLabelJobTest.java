package com.pelvelix.newprint.evmevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.PrintContinuousLabelActivity;

import app.sticker.TextSticker3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Job 16: a continuous label gets text and goes to its print screen with its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ContinuousLabelJobTest {

    @Test
    public void job16_aContinuousLabelWithTextGoesToItsPrintScreen() {
        ContinuousLabelEditActivity editor = Robolectric.buildActivity(ContinuousLabelEditActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The menu's first item: text.
        RecyclerView items = editor.getBinding().editorMenu.findViewById(R.id.rcv_container);
        items.getChildAt(0).performClick();
        assertTrue(editor.getStickerPanel().getStickers().getLast() instanceof TextSticker3);
        editor.textEditDialog.inputView.editText.setText("Spices");

        editor.getBinding().unitIcon.performClick();
        Intent print = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the print screen was not started", print);
        assertEquals(PrintContinuousLabelActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getStringExtra("historySourceDataJson"), print.getStringExtra("historySourceDataJson").contains("Spices"));
    }
}
