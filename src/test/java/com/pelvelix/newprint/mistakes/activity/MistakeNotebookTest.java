package com.pelvelix.newprint.mistakes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.bean.MistakeDetail;
import com.dorvivia.api.bean.MistakeNotebook;
import com.dorvivia.common.base.BaseActivity;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity;
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment;
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment;
import com.pelvelix.newprint.print.StandInPrinting;
import com.evrivia.sdk_new.device.PrinterHelper;

import printer.standin.StandInPrinter;

import app.sticker.BaseSticker;
import app.sticker.TextSticker3;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: two notebooks are created on the server, a photographed mistake is saved into the first, printed, listed and deleted through the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MistakeNotebookTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job20_notebookThenAMistakeSavedAndListed() throws Exception {
        AiTestSupport.signIn("13800002001");
        MistakeNotebookListActivity books = Robolectric.buildActivity(MistakeNotebookListActivity.class).setup().get();
        for (String name : new String[] {"Maths", "Physics"}) {
            int before = books.getAdapter().getData().size();
            books.binding.firstTextView.performClick();
            ((EditText) books.getDialog().findViewById(R.id.input)).setText(name);
            books.getDialog().findViewById(R.id.ok).performClick();
            StandInPrinting.await(() -> books.getAdapter().getData().size() == before + 1, 30000);
        }
        // the notebooks are the server's: the list screen opened again shows them
        MistakeNotebookListActivity again = Robolectric.buildActivity(MistakeNotebookListActivity.class).setup().get();
        StandInPrinting.await(() -> again.getAdapter().getData().size() == 2, 30000);
        List<MistakeNotebook> kept = again.getAdapter().getData();
        assertEquals(Set.of("Maths", "Physics"), Set.of(kept.get(0).getName(), kept.get(1).getName()));
        MistakeNotebook book = kept.get(0);

        // the photographed mistake: a dark block over two lines of text on a white page
        File photo = AiTestSupport.photo("mistake.jpg", 600, 400);
        Bitmap shot = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Canvas(shot).drawRect(60, 20, 540, 190, ink);
        ink.setTextSize(48f);
        new Canvas(shot).drawText("Milk 2L", 60, 270, ink);
        new Canvas(shot).drawText("Best before 12.01", 60, 350, ink);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent cropped = new Intent(books, MistakeEditActivity.class).putExtra("path", photo.getPath());
        MistakeEditActivity edit = Robolectric.buildActivity(MistakeEditActivity.class, cropped).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the Original page shows the photo: its dark block lies in the window where the picture view is
        MistakeOriginalFragment original = (MistakeOriginalFragment) edit.getFragments().get(0);
        View picture = original.viewBind.imageView;
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        Bitmap screen = StandInPrinting.screen(edit);
        assertTrue(StandInPrinting.inWindow(picture));
        int dark = 0;
        for (int x = at[0]; x < at[0] + picture.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + picture.getHeight(); y++) {
                dark += Color.red(screen.getPixel(x, y)) < 80 ? 1 : 0;
            }
        }
        assertTrue(dark > picture.getWidth() * picture.getHeight() / 5);
        original.viewBind.firstButton.performClick();
        AiTestSupport.await(() -> edit.getLabelDialog() != null && edit.getLabelDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Close carries its word and closes the dialog; Add to notebook opens it again
        assertTrue(StandInPrinting.shows(edit.getLabelDialog(), R.string.label_iv_close));
        edit.getLabelDialog().getBinding().closeIcon.performClick();
        assertTrue(!edit.getLabelDialog().isShowing());
        original.viewBind.firstButton.performClick();
        AiTestSupport.await(() -> edit.getLabelDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // both notebooks and both error sources show in the window, one row under the other
        for (RecyclerView shown : new RecyclerView[] {edit.getLabelDialog().getBinding().thirdList, edit.getLabelDialog().getBinding().firstList}) {
            assertTrue(shown.getChildCount() == 2 && shown.getChildAt(1).getBottom() <= shown.getHeight() && StandInPrinting.inWindow(shown.getChildAt(1)));
        }
        // the dialog has chosen the first notebook; the second error source is tapped, then confirmed
        row(edit.getLabelDialog().getBinding().firstList, 1).findViewById(R.id.tv_content).performClick();
        edit.getLabelDialog().getBinding().titleText.performClick();
        AiTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(edit.getString(R.string.tip_update_success), ShadowToast.getTextOfLatestToast());
        edit.getViewBind().imageView.performClick();
        Intent print = StandInPrinting.nextStarted(edit, 10000);
        StandInPrinter printer = StandInPrinting.connect();
        assertEquals(1, StandInPrinting.printOn(print, printer, 1).size());

        // Re-layout: the server reads the photo's two lines, which stand on the page as text laid
        // out at the page's width, dark where the first line stands
        edit.getViewBind().fourthTextView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MistakeRefactoringFragment relayout = (MistakeRefactoringFragment) edit.getFragments().get(3);
        // the server reads the photo with Tesseract, which under a full run's load takes more than 10 s
        StandInPrinting.await(() -> texts(relayout.viewBind.editPanel.getStickers()).equals("Milk 2L\nBest before 12.01"), 30000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RectF first = relayout.viewBind.editPanel.getStickers().get(0).getMappedBounds();
        relayout.viewBind.editPanel.getLocationInWindow(at);
        screen = StandInPrinting.screen(edit);
        dark = 0;
        for (int x = at[0] + (int) first.left; x < at[0] + first.right; x++) {
            for (int y = at[1] + (int) first.top; y < at[1] + first.bottom; y++) {
                dark += Color.red(screen.getPixel(x, y)) < 80 ? 1 : 0;
            }
        }
        assertTrue(first.width() > relayout.viewBind.editPanel.getWidth() / 5f && dark > 100);
        // the size bar's button (action 0) says Size
        assertEquals(edit.getString(R.string.mistake_tool_size), relayout.viewBind.confirmButton.getText().toString());
        // Edit layout opens the paper's reconstruction, which reads the same lines onto its page
        relayout.viewBind.cancelButton.performClick();
        PaperReconstructionActivity layout = Robolectric.buildActivity(PaperReconstructionActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        // Edit paper's lines come after it opens: the same wait as Re-layout's
        StandInPrinting.await(() -> texts(layout.viewBind.editPanel.getStickers()).equals("Milk 2L\nBest before 12.01"), 30000);
        // Print, tapped by its word, prints the edited paper: the page is dark where each read line stands
        assertTrue(StandInPrinting.shows(layout, R.string.label_print));
        layout.viewBind.secondImage.performClick();
        Bitmap page = StandInPrinting.printOn(StandInPrinting.nextStarted(layout, 10000), printer, 1).get(0).toBitmap();
        float scale = page.getWidth() / (float) layout.viewBind.editPanel.getWidth();
        for (BaseSticker line : layout.viewBind.editPanel.getStickers()) {
            RectF on = line.getMappedBounds();
            dark = 0;
            for (int x = (int) (on.left * scale); x < on.right * scale; x++) {
                for (int y = (int) (on.top * scale); y < Math.min(page.getHeight(), on.bottom * scale); y++) {
                    dark += Color.red(page.getPixel(x, y)) < 80 ? 1 : 0;
                }
            }
            assertTrue(dark > 100);
        }
        // the page ends without the text panel's edit-field underline: no dark row across its bottom
        for (int y = page.getHeight() - 40; y < page.getHeight(); y++) {
            dark = 0;
            for (int x = 0; x < page.getWidth(); x++) {
                dark += Color.red(page.getPixel(x, y)) < 80 ? 1 : 0;
            }
            assertTrue(dark < page.getWidth() / 2);
        }

        // the notebook's row opens its mistakes
        MistakeNotebookListActivity filled = Robolectric.buildActivity(MistakeNotebookListActivity.class).setup().get();
        StandInPrinting.await(() -> filled.getAdapter().getData().size() == 2, 30000);
        row(filled.binding.recyclerView, 0).findViewById(R.id.tv_item).performClick();
        MistakeListActivity list = Robolectric.buildActivity(MistakeListActivity.class, shadowOf(filled).getNextStartedActivity()).setup().get();
        AiTestSupport.await(() -> list.getAdapter().getData().size() == 1);
        MistakeDetail saved = list.getAdapter().getData().get(0);
        assertEquals(book.getId(), saved.getWrongTopicNotebookId());
        assertEquals("Exam", saved.getErrorSource());
        assertTrue(saved.getPreviewImg(), saved.getPreviewImg().startsWith("http"));

        // the mistake, ticked on its row, and then the notebook, through its row's delete icon, leave once the server deletes them
        list.binding.countTextView.performClick();
        row(list.binding.recyclerView, 0).findViewById(R.id.iv_choose).performClick();
        list.binding.titleTextView.performClick();
        AiTestSupport.await(() -> list.getAdapter().getData().isEmpty());
        assertTrue(list.getAdapter().getData().isEmpty());
        filled.binding.secondTextView.performClick();
        row(filled.binding.recyclerView, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        StandInPrinting.await(() -> filled.getAdapter().getData().size() == 1, 30000);
        assertEquals(kept.get(1).getId(), filled.getAdapter().getData().get(0).getId());
    }

    @Test
    public void printOfAPageWithNoPictureClosesTheLoadingDialog() {
        // the photo's file is gone, so the Original page holds no picture to print
        Intent cropped = new Intent(RuntimeEnvironment.getApplication(), MistakeEditActivity.class)
                .putExtra("path", new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        MistakeEditActivity edit = Robolectric.buildActivity(MistakeEditActivity.class, cropped).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        edit.getViewBind().imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void grantedCameraGoesOnFromTheNotebookList() {
        MistakeNotebookListActivity books = Robolectric.buildActivity(MistakeNotebookListActivity.class).setup().get();
        books.findViewById(R.id.view_take_photo).performClick();
        shadowOf(books.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        books.onRequestPermissionsResult(BaseActivity.REQUEST_CODE, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // no printer is connected, so the device list opens
        Intent next = shadowOf(books).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The stickers' texts, one a line. */
    private static String texts(List<BaseSticker> stickers) {
        StringBuilder texts = new StringBuilder();
        for (BaseSticker sticker : stickers) {
            texts.append(texts.length() > 0 ? "\n" : "").append(((TextSticker3) sticker).text);
        }
        return texts.toString();
    }

    /** The view the list shows at position, once laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
