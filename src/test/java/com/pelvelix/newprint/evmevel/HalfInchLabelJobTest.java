/*
 * Exercises the half-inch label editor end to end against StandInServer and StandInPrinter under
 * Robolectric with native graphics. A signed-in user picks the 40 x 14 size, adds text, a photo
 * and text read from a photo, prints from EvmeVelPrintActivity and saves to the server's HALF_INCH
 * store. Further tests save two labels, then list, rename, reopen, print and page through them.
 * Others check the failed-save path and the date and text style dialogs. signOut resets the login
 * prefs, token and server store after each test, since these outlive a test.
 */
package com.pelvelix.newprint.evmevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Layout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.dorvivia.api.bean.EvmeVelEditorData;
import com.google.gson.JsonObject;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.editor.view.DateTimePopup;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import app.prefs.AppUtil;
import app.sticker.BaseSticker;
import app.sticker.DateTextSticker;
import app.sticker.DrawableSticker;
import app.sticker.TextSticker3;

import printer.standin.StandInPrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 16: a half-inch label at a chosen size gets text and a photo and prints from its print screen on the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HalfInchLabelJobTest {

    /**
     * Polls up to 400 times 25 ms apart, running main-looper tasks that are due without moving the
     * clock. It returns quietly on time-out, so callers assert afterwards where they need to.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void signOut() {
        // The login screen keeps the ticked agreement in the prefs, which outlive this test.
        AppUtil.putPrefBoolean(RuntimeEnvironment.getApplication(), "lj_login_is_agree", false);
        // Clearing the login state and the static token keeps the next test from starting signed
        // in.
        AppState.clearLoginState(RuntimeEnvironment.getApplication());
        Api.TOKEN = "";
        // The server outlives a test too: each test finds only the labels it saved.
        StandInServer.HALF_INCH.saved.clear();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job16_aHalfInchLabelWithTextPrints() throws Exception {
        // Both API base URLs are pointed at the started server before sign-in, so that sign-in and
        // the later save go to it.
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        SignIn.phone("13800000016");
        EvmeVelEditSizeActivity sizes = Robolectric.buildActivity(EvmeVelEditSizeActivity.class).setup().get();
        // This size button starts the editor, and the print intent later carries width 40 from it.
        sizes.findViewById(R.id.size40_14).performClick();
        Intent open = shadowOf(sizes).getNextStartedActivity();
        assertEquals(EvmeVelEditActivity.class.getName(), open.getComponent().getClassName());

        EvmeVelEditActivity editor = Robolectric.buildActivity(EvmeVelEditActivity.class, open).setup().visible().get();
        // The sticker panel field is set only after setup, so the test waits for it before using
        // it.
        await(() -> editor.stickerPanelView != null);
        assertNotNull("the label's page is shown", editor.stickerPanelView);
        // the page turns show
        assertTrue(editor.binding.zoomInImage.getDrawable() != null && editor.binding.zoomOutImage.getDrawable() != null);
        // The menu's first item: text.
        RecyclerView items = editor.binding.editorMenu.findViewById(R.id.rcv_container);
        items.getChildAt(0).performClick();
        assertTrue(editor.stickerPanelView.getStickers().getLast() instanceof TextSticker3);
        editor.textDialog.inputView.editText.setText("Jar 1");
        // New items are centred on the label, not about its corner.
        assertTrue(editor.stickerPanelView.getStickerRect().contains(editor.stickerPanelView.getStickers().getLast().getMappedBounds()));
        // A photo: the picker and the crop screen answer with one picture.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "jar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each call removes the entry it returns, so the loop ends when the queue is empty; the
        // next one read is then the picker started by the photo item.
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // drops what was started before
        }
        items.getChildAt(2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", pick);
        // The picker answers with the file's Uri, and the next started screen, taken as the crop
        // screen, answers with its path extra; the photo sticker is then added in the background,
        // hence the wait.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", photo.getPath()));
        await(() -> editor.stickerPanelView.getStickers().getLast() instanceof DrawableSticker);
        assertTrue(editor.stickerPanelView.getStickers().getLast() instanceof DrawableSticker);

        // Text from photo: the server reads the photo's two lines, which join the label as text
        int before = editor.stickerPanelView.getStickers().size();
        // its prompt says the photo is sent to be read and offers the remember tick; Back leaves it
        editor.findViewById(R.id.control_button).performClick();
        // The prompt is the latest dialog shown after control_button, and all four of its texts
        // must be on it.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(StandInPrinting.shows(prompt, R.string.word_photo_text_content) && StandInPrinting.shows(prompt, R.string.word_photo_text_remember)
                && StandInPrinting.shows(prompt, R.string.word_photo_text_back) && StandInPrinting.shows(prompt, R.string.word_photo_text_go_on));
        // tv_disagree is the Back choice; the text-from-photo flow is then run through
        // AiTestSupport with lines.jpg.
        prompt.findViewById(R.id.tv_disagree).performClick();
        AiTestSupport.textFromPhoto(editor, AiTestSupport.linesPhoto("lines.jpg"));
        // Waits up to 30 s for exactly two new stickers, added in line order, so indexes before
        // and before + 1 hold the first and second lines.
        StandInPrinting.await(() -> editor.stickerPanelView.getStickers().size() == before + 2, 30000);
        List<BaseSticker> stickers = editor.stickerPanelView.getStickers();
        assertEquals("Milk 2L", ((TextSticker3) stickers.get(before)).text);
        assertEquals("Best before 12.01", ((TextSticker3) stickers.get(before + 1)).text);

        // Running the queued tasks lets layout settle before the print button's place in the
        // window is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Print stands inside the window
        assertTrue(StandInPrinting.inWindow(editor.binding.undoImage));
        // undoImage starts printing in this layout. Its intent must name EvmeVelPrintActivity and
        // carry width 40 and the label JSON with the typed text.
        editor.binding.undoImage.performClick();
        Intent print = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the print screen was not started", print);
        assertEquals(EvmeVelPrintActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(40, print.getIntExtra("width", 0));
        assertTrue(print.getStringExtra("historySourceDataJson"), print.getStringExtra("historySourceDataJson").contains("Jar 1"));
        // The printer is connected before the print screen is built so the page reaches
        // printer.pages.
        StandInPrinter printer = StandInPrinting.connect();
        EvmeVelPrintActivity printing = Robolectric.buildActivity(EvmeVelPrintActivity.class, print).setup().get();
        // The user presses print once the label's preview shows its items.
        StandInPrinting.await(() -> !printing.panelViews.isEmpty() && !printing.panelViews.get(0).getStickers().isEmpty(), 15000);
        // the print-mode preview takes the label's place: the label shows once
        StandInPrinting.await(() -> printing.imageViews.get(0).getDrawable() != null, 15000);
        // The panel and its preview image must share a window location, so the preview lies
        // exactly over the label.
        int[] panel = new int[2];
        int[] at = new int[2];
        printing.panelViews.get(0).getLocationInWindow(panel);
        printing.imageViews.get(0).getLocationInWindow(at);
        assertArrayEquals(panel, at);
        // Print is pressed only after both waits, and a page is then expected within 15 s.
        printing.printButton.performClick();
        StandInPrinting.await(() -> !printer.pages.isEmpty(), 15000);
        // the photo is blank: the dots are the text's, printed on the label
        assertTrue(printer.pages.get(0).blackDots() > 0);

        // Saved under a name, the label reaches the signed-in user's cloud templates.
        editor.binding.titleText.performClick();
        // OK is pressed with the dialog's preset name; the wait then scans every user's list in
        // HALF_INCH for the first one that is not empty.
        editor.getSaveDialog().findViewById(R.id.ok).performClick();
        await(() -> StandInServer.HALF_INCH.saved.values().stream().anyMatch(list -> !list.isEmpty()));
        List<JsonObject> saved = StandInServer.HALF_INCH.saved.values().stream().filter(list -> !list.isEmpty()).findFirst().get();
        // The saved record's name must be the editor's file name, and its content the label JSON
        // with the typed text.
        assertEquals(editor.getFileName(), saved.get(0).get("name").getAsString());
        assertTrue(saved.get(0).get("content").getAsString().contains("Jar 1"));
    }

    // ---- saved labels listed in Record, reopened and printed ----

    /** A new label at 40 x 14 from the size screen, its editor shown. */
    private static EvmeVelEditActivity newLabel() throws InterruptedException {
        EvmeVelEditSizeActivity sizes = Robolectric.buildActivity(EvmeVelEditSizeActivity.class).setup().get();
        sizes.findViewById(R.id.size40_14).performClick();
        EvmeVelEditActivity editor = Robolectric.buildActivity(EvmeVelEditActivity.class,
                shadowOf(sizes).getNextStartedActivity()).setup().visible().get();
        // Waits for the sticker panel, which appears only after setup, so callers can use it
        // straight away.
        await(() -> editor.stickerPanelView != null);
        return editor;
    }

    /** Types words on a new label and saves it under them. */
    private static void saveLabel(String words) throws InterruptedException {
        EvmeVelEditActivity editor = newLabel();
        RecyclerView items = editor.binding.editorMenu.findViewById(R.id.rcv_container);
        items.getChildAt(0).performClick();
        // The same words go on the label and into the save name, so the records list shows them as
        // the row name.
        editor.textDialog.inputView.editText.setText(words);
        editor.binding.titleText.performClick();
        ((TextView) editor.getSaveDialog().findViewById(R.id.input)).setText(words);
        editor.getSaveDialog().findViewById(R.id.ok).performClick();
        // Waits until the editor is finishing, so a second saveLabel starts only after this editor
        // has closed.
        await(editor::isFinishing);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job16_savedLabelsReopenFromRecordAndPrint() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        SignIn.phone("13800000116");
        // Two saves under one sign-in; the records screen should list them in save order, Jar 1
        // then Jar 2.
        saveLabel("Jar 1");
        saveLabel("Jar 2");

        // Record lists both saved labels by name.
        EvmeVelEditActivity editor = newLabel();
        // subtitleText starts the records screen, which is built from the intent the editor
        // started.
        editor.binding.subtitleText.performClick();
        EvmeVelRecordsActivity records = Robolectric.buildActivity(EvmeVelRecordsActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().visible().get();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        // The list is loaded in the background, so the rows are polled for up to 15 s before their
        // names are read.
        StandInPrinting.await(() -> rows.getChildCount() == 2 && rows.getChildAt(0).findViewById(R.id.tv_name) != null, 15000);
        assertEquals("Jar 1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Jar 2", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The second row's View button must lie inside the window, since the test presses it
        // below.
        assertTrue(StandInPrinting.inWindow(rows.getChildAt(1).findViewById(R.id.tv_view)));

        // The first row's Rename asks for a name; the label is listed (and kept) under the new one.
        rows.getChildAt(0).findViewById(R.id.tv_rename).performClick();
        InputDialog rename = (InputDialog) ShadowDialog.getLatestDialog();
        // The rename dialog opens with the row's current name filled in.
        assertEquals("Jar 1", rename.inputView.getText().toString());
        rename.inputView.setText("Jar one");
        rename.findViewById(R.id.ok).performClick();
        // A count alone cannot tell the list has reloaded, so the wait also checks the first row's
        // new name.
        StandInPrinting.await(() -> rows.getChildCount() == 2 && rows.getChildAt(0).findViewById(R.id.tv_name) != null
                && "Jar one".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()), 15000);

        // The second row's View opens it in the editor with its words.
        rows.getChildAt(1).findViewById(R.id.tv_view).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(EvmeVelEditActivity.class.getName(), open.getComponent().getClassName());
        // The reopened editor loads its stickers after setup, and the last one must hold the words
        // it was saved with.
        EvmeVelEditActivity reopened = Robolectric.buildActivity(EvmeVelEditActivity.class, open).setup().visible().get();
        await(() -> reopened.stickerPanelView != null && !reopened.stickerPanelView.getStickers().isEmpty());
        assertEquals("Jar 2", ((TextSticker3) reopened.stickerPanelView.getStickers().getLast()).text);

        // It prints: the page (the label turned a quarter, as it runs through the printer) has ink
        // where the label's words are.
        StandInPrinter printer = StandInPrinting.connect();
        reopened.binding.undoImage.performClick();
        EvmeVelPrintActivity printing = Robolectric.buildActivity(EvmeVelPrintActivity.class,
                shadowOf(reopened).getNextStartedActivity()).setup().get();
        StandInPrinting.await(() -> printing.imageViews.get(0).getDrawable() instanceof BitmapDrawable, 15000);
        // The preview bitmap is taken before printing; a copy turned 90 degrees by this matrix is
        // what the printed page must match.
        Bitmap label = ((BitmapDrawable) printing.imageViews.get(0).getDrawable()).getBitmap();
        Matrix turn = new Matrix();
        turn.postRotate(90);
        printing.printButton.performClick();
        StandInPrinting.await(() -> !printer.pages.isEmpty(), 15000);
        assertTrue(StandInPrinting.printsPicture(printer.pages.get(0).toBitmap(),
                Bitmap.createBitmap(label, 0, 0, label.getWidth(), label.getHeight(), turn, true), 20));

        // Add puts a second page after it; Previous page goes back to the first, Next page on again
        reopened.findViewById(R.id.iv_add).performClick();
        assertEquals("2/2", reopened.binding.hintText.getText().toString());
        reopened.findViewById(R.id.iv_page_left).performClick();
        assertEquals("1/2", reopened.binding.hintText.getText().toString());
        reopened.findViewById(R.id.iv_page_right).performClick();
        assertEquals("2/2", reopened.binding.hintText.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job16_savingOverALabelWithoutARecordSaysItFailed() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        SignIn.phone("13800000216");
        EvmeVelEditorData data = new EvmeVelEditorData();
        data.setName("Jar 3");
        EvmeVelEditSizeActivity host = Robolectric.buildActivity(EvmeVelEditSizeActivity.class).setup().get();
        // Opened from an EvmeVelEditorData that only has a name, the editor has no server record
        // to save over.
        EvmeVelEditActivity.start(host, data);
        EvmeVelEditActivity editor = Robolectric.buildActivity(EvmeVelEditActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Save, then Save over it: there is no record to update, so the wait ends and says so.
        editor.binding.titleText.performClick();
        // tv_save in the dialog that getWatermarkDialog returns starts the save that is expected
        // to fail.
        editor.getWatermarkDialog().findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper has run the failed request, the latest dialog must be closed and the
        // latest toast must be save_fail.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(editor.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job16_aDateOpensItsDialog() throws Exception {
        EvmeVelEditActivity editor = newLabel();
        // The date sticker is added to the label and then passed to showImageDialog; the dialog
        // that must show is the one getImageDialog returns.
        DateTextSticker date = new DateTextSticker("yyyy/MM/dd", 0L, 20f);
        editor.addSticker(date);
        editor.showImageDialog(date);
        assertTrue(editor.getImageDialog().isShowing());
    }

    @Test
    public void job16_aWhiteDateOpensWithItsWhiteToggleOn() {
        // The size screen only hosts the popup. setValues gets true as its fourth argument, and
        // yesToggle must then be checked.
        DateTimePopup popup = new DateTimePopup(Robolectric.buildActivity(EvmeVelEditSizeActivity.class).setup().get());
        popup.setValues(0L, "yyyy-MM-dd", 12f, true, false);
        assertTrue(popup.yesToggle.checked);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job16_theVerticalButtonSetsTheTextUpright() throws Exception {
        EvmeVelEditActivity editor = newLabel();
        RecyclerView items = editor.binding.editorMenu.findViewById(R.id.rcv_container);
        items.getChildAt(0).performClick();
        TextSticker3 text = (TextSticker3) editor.stickerPanelView.getStickers().getLast();
        // The vertical direction button must set vertical without also turning on underline.
        editor.textDialog.findViewById(R.id.tv_text_direction_vertical).performClick();
        assertTrue(text.vertical);
        assertFalse(text.underline);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job16_theStyleButtonsStyleTheText() throws Exception {
        EvmeVelEditActivity editor = newLabel();
        RecyclerView items = editor.binding.editorMenu.findViewById(R.id.rcv_container);
        items.getChildAt(0).performClick();
        TextSticker3 text = (TextSticker3) editor.stickerPanelView.getStickers().getLast();
        // Bold and then align-end must give bold text only, with ALIGN_OPPOSITE as its alignment.
        editor.textDialog.styleView.findViewById(R.id.tv_bold).performClick();
        editor.textDialog.styleView.alignEndButton.performClick();
        assertTrue(text.bold && !text.skew && !text.underline);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);
    }
}
