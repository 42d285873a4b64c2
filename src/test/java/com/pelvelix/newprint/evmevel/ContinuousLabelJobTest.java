/*
 * Drives the continuous-label editor under Robolectric through its menu and its action bar. The
 * first test adds a text sticker and a photo sticker, answering the picker and crop screens by
 * hand with receiveResult. It then checks that the action words are shown and fit in the window,
 * and starts the print screen from the unit icon. With StandInPrinter connected, it waits for a
 * printed page that has black dots. The second test checks that pressing copy after delete on a
 * new text sticker leaves the sticker count where it started.
 */
package com.pelvelix.newprint.evmevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.PrintContinuousLabelActivity;
import com.pelvelix.newprint.print.StandInPrinting;

import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import app.sticker.TextSticker3;

import printer.standin.StandInPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Job 16: a continuous label gets text and a photo and prints from its print screen on the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ContinuousLabelJobTest {

    @Test
    public void job16_aContinuousLabelWithTextPrints() throws Exception {
        ContinuousLabelEditActivity editor = Robolectric.buildActivity(ContinuousLabelEditActivity.class).setup().visible().get();
        // A second of looper time lets the editor finish its delayed setup before the menu's rows
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The menu's first item: text.
        RecyclerView items = editor.getBinding().editorMenu.findViewById(R.id.rcv_container);
        // Children are picked by menu position: index 0 is text and, below, index 2 is the photo
        // item.
        items.getChildAt(0).performClick();
        assertTrue(editor.getStickerPanel().getStickers().getLast() instanceof TextSticker3);
        editor.textEditDialog.inputView.editText.setText("Spices");
        // A photo: the picker and the crop screen answer with one picture.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "spices.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera permission is granted before the photo item is pressed, so the assertion can
        // expect a screen started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        items.getChildAt(2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", pick);
        // The first result answers the picker with the file's Uri. The second answers the next
        // started screen, taken as the crop screen, with the file path in the path extra.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", photo.getPath()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(editor.getStickerPanel().getStickers().getLast() instanceof DrawableSticker);

        // the sticker actions show their words, the last (To top) still inside the window; Print prints
        assertTrue(StandInPrinting.shows(editor, R.string.word_to_top));
        assertTrue(StandInPrinting.inWindow(editor.findViewById(R.id.iconFive)));
        assertTrue(StandInPrinting.shows(editor, R.string.label_bt_print));
        // The unit icon starts the print screen; its intent carries the label as JSON under
        // historySourceDataJson, which must hold the typed text.
        editor.getBinding().unitIcon.performClick();
        Intent print = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the print screen was not started", print);
        assertEquals(PrintContinuousLabelActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getStringExtra("historySourceDataJson"), print.getStringExtra("historySourceDataJson").contains("Spices"));
        // The printer is connected before the print screen is built, so that the printed page
        // lands in printer.pages.
        StandInPrinter printer = StandInPrinting.connect();
        PrintContinuousLabelActivity printing = Robolectric.buildActivity(PrintContinuousLabelActivity.class, print).setup().get();
        // The user presses print once the preview is shown.
        // the preview replaces the layout's placeholder picture with a bitmap
        StandInPrinting.await(() -> ((ImageView) printing.findViewById(R.id.iv_logo)).getDrawable() instanceof BitmapDrawable, 15000);
        // Print is pressed only once the preview holds a BitmapDrawable, waiting at most 15 s.
        printing.findViewById(R.id.act_tv_print).performClick();
        StandInPrinting.await(() -> !printer.pages.isEmpty(), 15000);
        // At least one black dot on the first page shows that the content reached the printer.
        assertTrue(printer.pages.get(0).blackDots() > 0);
    }

    @Test
    public void job16_copyAfterDeleteBringsNothingBack() {
        ContinuousLabelEditActivity editor = Robolectric.buildActivity(ContinuousLabelEditActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView items = editor.getBinding().editorMenu.findViewById(R.id.rcv_container);
        // The count is taken before adding, since the editor may already hold stickers; after
        // delete and copy it must be the same again.
        int before = editor.getStickerPanel().getStickers().size();
        items.getChildAt(0).performClick();
        BaseSticker text = editor.getStickerPanel().getStickers().getLast();
        // The action bar's delete, then its copy: the deleted text must not come back as a copy.
        editor.findViewById(R.id.iconTwo).performClick();
        editor.findViewById(R.id.iconThree).performClick();
        // Both checks are needed: the deleted sticker must be gone, and no copy may take its place
        // in the count.
        assertFalse(editor.getStickerPanel().getStickers().contains(text));
        assertEquals(before, editor.getStickerPanel().getStickers().size());
    }
}
