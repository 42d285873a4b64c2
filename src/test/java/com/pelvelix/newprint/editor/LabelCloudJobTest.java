package com.pelvelix.newprint.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.IRecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.google.gson.JsonObject;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.dialog.ConfirmDialog;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.label.FolderListActivity;
import com.pelvelix.newprint.label.LabelCloudRecordActivity;
import com.pelvelix.newprint.print.PrintLabelActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.stub.server.StandInServer;

import app.prefs.AppUtil;
import app.sticker.BarCodeSticker;
import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import app.sticker.QrCodeSticker;
import app.sticker.TableSticker;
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
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job 14: a label made from the label home at a chosen size gets text, a table, a barcode, a QR code and a photo, prints
 * from the label print screen, and is saved as the signed-in user's cloud document, from which it
 * is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelCloudJobTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // The clock moves too, so the panel lays out again after a document is opened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** The label home's editor entry, the label list's New and the size screen's Done, with the size as it comes. */
    private static LabelEditorActivity newLabel() throws InterruptedException {
        HomeActivity home = StandInPrinting.tapLabelHomeEntry(3);
        EditortListActivity labels = Robolectric.buildActivity(EditortListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        labels.findViewById(R.id.icon).performClick();
        LabelEditorSizeActivity sizes = Robolectric.buildActivity(LabelEditorSizeActivity.class, shadowOf(labels).getNextStartedActivity()).setup().get();
        sizes.findViewById(R.id.fl_complete).performClick();
        LabelEditorActivity editor = Robolectric.buildActivity(LabelEditorActivity.class, shadowOf(sizes).getNextStartedActivity()).setup().visible().get();
        await(() -> editor.stickerPanel.getWidth() > 0);
        return editor;
    }

    @After
    public void signOut() {
        // The login screen keeps the ticked agreement in the prefs, which outlive this test.
        AppUtil.putPrefBoolean(RuntimeEnvironment.getApplication(), "lj_login_is_agree", false);
        AppState.clearLoginState(RuntimeEnvironment.getApplication());
        Api.TOKEN = "";
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job14_aLabelWithTextPrintsAndIsSavedToTheCloud() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        SignIn.phone("13800000014");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The label printer's home: its editor entry lists the labels, whose new entry asks for the size.
        HomeActivity home = StandInPrinting.tapLabelHomeEntry(3);
        EditortListActivity labels = Robolectric.buildActivity(EditortListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        labels.findViewById(R.id.icon).performClick();
        Intent toSizes = shadowOf(labels).getNextStartedActivity();
        assertEquals(LabelEditorSizeActivity.class.getName(), toSizes.getComponent().getClassName());
        LabelEditorSizeActivity sizes = Robolectric.buildActivity(LabelEditorSizeActivity.class, toSizes).setup().get();
        // A background photo, picked and cropped, goes with the size to the editor.
        assertTrue(StandInPrinting.shows(sizes, R.string.label_tv_background));
        sizes.findViewById(R.id.iv_capture).performClick();
        ShadowActivity.IntentForResult pickBackground = shadowOf(sizes).getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", pickBackground);
        shadowOf(sizes).receiveResult(pickBackground.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(sizes).receiveResult(shadowOf(sizes).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", photo.getPath()));
        assertEquals(photo.getPath(), sizes.background);
        sizes.findViewById(R.id.fl_complete).performClick();
        Intent open = shadowOf(sizes).getNextStartedActivity();
        assertEquals(LabelEditorActivity.class.getName(), open.getComponent().getClassName());

        LabelEditorActivity editor = Robolectric.buildActivity(LabelEditorActivity.class, open).setup().visible().get();
        // the background picture loads off the main thread
        await(() -> editor.stickerPanel.getWidth() > 0 && editor.stickerPanel.getPanelBitmap() != null);
        // The menu's first item: text.
        RecyclerView items = editor.editorMenu.findViewById(R.id.rcv_container);
        items.getChildAt(0).performClick();
        assertTrue(editor.stickerPanel.getStickers().getLast() instanceof TextSticker3);
        editor.stickerEditDialog.inputTextView.editText.setText("Cable 7");
        // New items are centred on the label, not about its corner.
        assertTrue(editor.stickerPanel.getStickerRect().contains(editor.stickerPanel.getStickers().getLast().getMappedBounds()));
        // Then a table, a barcode and a QR code, each typed into the dialog its item opens.
        items.getChildAt(1).performClick();
        assertTrue(editor.stickerPanel.getStickers().getLast() instanceof TableSticker);
        items.getChildAt(5).performClick();
        editor.barcodeDialog.inputField.setText("ABC-123");
        items.getChildAt(6).performClick();
        editor.qrCodeDialog.editText.setText("https://label.example/7");
        // And a photo: the picker and the crop screen answer with the same picture again.
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // drops what the size screen started (its crop, this editor)
        }
        items.getChildAt(2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", pick);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        await(() -> editor.stickerPanel.getStickers().getLast() instanceof DrawableSticker);
        assertEquals(5, editor.stickerPanel.getStickers().size());
        // The label, its black background picture, stands where the panel is in the window.
        Bitmap screen = StandInPrinting.screen(editor);
        RectF label = new RectF(editor.stickerPanel.getStickerRect());
        editor.stickerPanel.canvasMatrix.mapRect(label);
        int[] at = new int[2];
        editor.stickerPanel.getLocationInWindow(at);
        assertEquals(Color.BLACK, screen.getPixel(at[0] + (int) label.left + 3, at[1] + (int) label.bottom - 3));

        editor.findViewById(R.id.btn_print).performClick();
        Intent print = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the print screen was not started", print);
        assertEquals(PrintLabelActivity.class.getName(), print.getComponent().getClassName());
        StandInPrinter printer = StandInPrinting.connect();
        PrintLabelActivity printing = Robolectric.buildActivity(PrintLabelActivity.class, print).setup().get();
        // The user presses print once the preview is shown.
        // the preview replaces the layout's placeholder picture with a bitmap
        StandInPrinting.await(() -> ((ImageView) printing.findViewById(R.id.iv_logo)).getDrawable() instanceof BitmapDrawable, 15000);
        printing.findViewById(R.id.tv_print).performClick();
        StandInPrinting.await(() -> !printer.pages.isEmpty(), 15000);
        assertTrue(printer.pages.get(0).blackDots() > 0);

        editor.findViewById(R.id.btn_save).performClick();
        Intent folders = shadowOf(editor).getNextStartedActivity();
        assertEquals(FolderListActivity.class.getName(), folders.getComponent().getClassName());
        // The folder list: Add makes a folder, a tap on its row picks it.
        FolderListActivity folderList = Robolectric.buildActivity(FolderListActivity.class, folders).setup().visible().get();
        folderList.findViewById(R.id.bt_add).performClick();
        folderList.editDialog.inputView.setText("Cables");
        folderList.editDialog.findViewById(R.id.ok).performClick();
        RecyclerView folderRows = folderList.findViewById(R.id.rv_content);
        await(() -> folderRows.getChildCount() == 1);
        assertEquals("Cables", ((TextView) folderRows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        folderRows.getChildAt(0).performClick();
        assertTrue(folderList.isFinishing());
        shadowOf(editor).receiveResult(folders, shadowOf(folderList).getResultCode(), shadowOf(folderList).getResultIntent());
        await(() -> StandInServer.EDITOR.documents.values().stream().anyMatch(list -> !list.isEmpty()));
        List<JsonObject> documents = StandInServer.EDITOR.documents.values().stream().filter(list -> !list.isEmpty()).findFirst().get();
        assertEquals(1, documents.size());
        assertEquals(shadowOf(folderList).getResultIntent().getIntExtra("folderId", -1), documents.get(0).get("folder_id").getAsInt());
        // the background went up with the document
        assertTrue(documents.get(0).getAsJsonObject("scene").get("templateUrl").getAsString().startsWith(url));
        assertTrue(documents.get(0).toString(), documents.get(0).toString().contains("Cable 7"));
        assertTrue(documents.get(0).toString(), documents.get(0).toString().contains("ABC-123"));
        assertTrue(documents.get(0).toString(), documents.get(0).toString().contains("https://label.example/7"));

        // Picked again from the cloud records, the document replaces the panel with its own text.
        editor.findViewById(R.id.btn_cloud).performClick();
        Intent records = shadowOf(editor).getNextStartedActivity();
        assertEquals(LabelCloudRecordActivity.class.getName(), records.getComponent().getClassName());
        LabelCloudRecordActivity cloud = Robolectric.buildActivity(LabelCloudRecordActivity.class, records).setup().visible().get();
        RecyclerView rows = cloud.findViewById(R.id.rv_content);
        // its folder's tab lists it by name; a tap on the row brings it back
        await(() -> cloud.tabLayout.getTabCount() == 2);
        cloud.tabLayout.getTabAt(1).view.performClick();
        await(() -> !cloud.adapter.getData().isEmpty() && rows.findViewById(R.id.tv_name) != null);
        assertEquals(documents.get(0).getAsJsonObject("scene").get("name").getAsString(),
                ((TextView) rows.findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();
        assertTrue(cloud.isFinishing());
        shadowOf(editor).receiveResult(records, shadowOf(cloud).getResultCode(), shadowOf(cloud).getResultIntent());
        await(() -> editor.stickerPanel.getStickers().size() == 5);
        List<BaseSticker> back = editor.stickerPanel.getStickers();
        assertEquals("Cable 7", ((TextSticker3) back.get(0)).getText2());
        assertTrue(back.get(1) instanceof TableSticker);
        assertEquals("ABC-123", ((BarCodeSticker) back.get(2)).text);
        assertEquals("https://label.example/7", ((QrCodeSticker) back.get(3)).text);
        assertNotNull(((DrawableSticker) back.get(4)).drawable);
    }

    /** Job 14: a label whose background picture can no longer be loaded still shows its preview and prints. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job14_aLabelWhoseBackgroundIsGoneStillPrints() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        LabelEditorActivity editor = newLabel();
        editor.findViewById(R.id.btn_print).performClick();
        Intent print = shadowOf(editor).getNextStartedActivity();
        print.putExtra("background_url", new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath());
        StandInPrinter printer = StandInPrinting.connect();
        PrintLabelActivity printing = Robolectric.buildActivity(PrintLabelActivity.class, print).setup().get();
        StandInPrinting.await(() -> ((ImageView) printing.findViewById(R.id.iv_logo)).getDrawable() instanceof BitmapDrawable, 15000);
        printing.findViewById(R.id.tv_print).performClick();
        StandInPrinting.await(() -> !printer.pages.isEmpty(), 15000);
    }

    /** Job 14's Text from photo: the lines read from a photo land on a new label, which prints them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job14_textFromAPhotoPrintsOnTheLabel() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        SignIn.phone("13800000015");
        LabelEditorActivity editor = newLabel();
        // Text from photo: the prompt's Agree, the picker and the crop screen answer with a photo of two lines.
        File photo = AiTestSupport.linesPhoto("lines.jpg");
        AiTestSupport.textFromPhoto(editor, photo);
        StandInPrinting.await(() -> editor.stickerPanel.getStickers().size() == 2, 30000);
        assertEquals("Milk 2L", ((TextSticker3) editor.stickerPanel.getStickers().get(0)).text);
        assertEquals("Best before 12.01", ((TextSticker3) editor.stickerPanel.getStickers().get(1)).text);

        Bitmap page = StandInPrinting.printLabel(editor);
        // The read lines stand where the photo had them, the photo laid at the label's width from its corner.
        Bitmap laid = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        laid.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(laid);
        canvas.scale(page.getWidth() / 600f, page.getWidth() / 600f);
        canvas.drawBitmap(BitmapFactory.decodeFile(photo.getPath()), 0, 0, null);
        assertTrue(StandInPrinting.printsPicture(page, laid, 20));
    }

    /** Job 14's voice key: held, it listens; released, the words said land on the label, which prints them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job14_holdToTalkPutsTheWordsOnTheLabel() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LabelEditorActivity editor = newLabel();
        View key = editor.findViewById(R.id.control_idle);
        assertTrue(key.isShown() && StandInPrinting.inWindow(key));
        int[] at = new int[2];
        key.getLocationInWindow(at);
        View window = editor.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Milk 2L")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(said);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the release ends the talk: no photo prompt, the key is back, the words stand on the label
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        assertTrue(key.isShown());
        assertEquals(1, editor.stickerPanel.getStickers().size());
        assertEquals("Milk 2L", ((TextSticker3) editor.stickerPanel.getStickers().get(0)).text);

        Bitmap page = StandInPrinting.printLabel(editor);
        RectF where = editor.stickerPanel.getStickers().get(0).getMappedBounds();
        RectF label = editor.stickerPanel.getStickerRect();
        Bitmap laid = Bitmap.createBitmap((int) label.width(), (int) label.height(), Bitmap.Config.ARGB_8888);
        laid.eraseColor(Color.WHITE);
        new Canvas(laid).drawRect(where.left - label.left, where.top - label.top, where.right - label.left, where.bottom - label.top, new Paint());
        assertTrue(StandInPrinting.printsPicture(page, laid, 20));
    }

    /** Job 14's voice key: words still being heard at the release join the text said before, in one sticker. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job14_wordsHeardAtTheReleaseJoinTheSameSticker() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LabelEditorActivity editor = newLabel();
        int[] at = new int[2];
        editor.findViewById(R.id.control_idle).getLocationInWindow(at);
        View window = editor.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Milk 2L")));
        shadowOf(recognizer).triggerOnResults(said);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // listening again, it hears more; as a recognizer does, a stop ends that utterance and hands its words over
        Bundle rest = new Bundle();
        rest.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(" fresh")));
        Object impl = recognizer.getClass().getName().endsWith("Proxy") ? ReflectionHelpers.getField(recognizer, "mDelegate") : recognizer;
        Object service = ReflectionHelpers.getField(impl, "mService");
        ReflectionHelpers.setField(impl, "mService", Proxy.newProxyInstance(IRecognitionService.class.getClassLoader(), new Class<?>[] {IRecognitionService.class}, (proxy, method, args) -> {
            if (method.getName().equals("stopListening") && rest.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
                shadowOf(recognizer).triggerOnResults(new Bundle(rest));
                rest.clear();
            }
            return method.invoke(service, args);
        }));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, editor.stickerPanel.getStickers().size());
        assertEquals("Milk 2L fresh", ((TextSticker3) editor.stickerPanel.getStickers().get(0)).text);
    }

    /** Job 14's text panel: its Bold button makes the text bold and its Skew button slants it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job14_textPanelBoldAndSkewButtonsSetThoseStyles() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        LabelEditorActivity editor = newLabel();
        ((RecyclerView) editor.editorMenu.findViewById(R.id.rcv_container)).getChildAt(0).performClick();
        TextSticker3 text = (TextSticker3) editor.stickerPanel.getStickers().getLast();
        editor.stickerEditDialog.textStyleView.findViewById(R.id.tv_bold).performClick();
        assertTrue(text.bold && !text.skew);
        editor.stickerEditDialog.textStyleView.findViewById(R.id.tv_skew).performClick();
        assertTrue(text.bold && text.skew && !text.underline);
    }
}
