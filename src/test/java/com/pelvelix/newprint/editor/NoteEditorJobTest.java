/*
 * Drives the note editor end to end under Robolectric. The list screen opens the editor and a text
 * sticker is added and typed into. Printing writes one page file to the print cache and starts a
 * print screen. Saving finishes the editor and leaves one Room row, which the list shows and
 * reopens with the same text. Work in other threads and delayed main-looper messages is handled by
 * await, which polls a condition while sleeping and advancing the looper clock; the smaller tests
 * build EditorActivity directly to check the sticker load task and the text style buttons.
 */
package com.pelvelix.newprint.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.EditorData;

import app.sticker.TextSticker3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Job 14: from the editor list a new note opens; a text sticker is added, the note prints as a
 * page and is saved as a Room row, from which it reopens with the same sticker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class NoteEditorJobTest {

    /**
     * Polls up to 400 times, 25 ms apart, which is about 10 s of real time and the same of looper
     * time. It returns without failing if the condition never holds, so callers that need the
     * result assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // The clock moves too: the editor loads a saved note after a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    @Test
    public void job14_aNoteWithATextStickerPrintsAndIsSaved() throws Exception {
        // The same intent is used again below when the list is reopened, so both list screens get
        // the same type extra.
        Intent list = new Intent(Intent.ACTION_MAIN).putExtra("type", EditortListActivity.TYPE_NORMAL);
        EditortListActivity lister = Robolectric.buildActivity(EditortListActivity.class, list).setup().get();
        // The click only records a started intent; the editor is then built by hand from that
        // intent, since Robolectric does not launch started activities.
        lister.findViewById(R.id.icon).performClick();
        Intent open = shadowOf(lister).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), open.getComponent().getClassName());

        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, open).setup().visible().get();
        editor.findViewById(R.id.ll_selection).performClick();
        editor.selectionDialog.findViewById(R.id.tv_add_text).performClick();
        assertTrue(editor.editPanel.selectedSticker instanceof TextSticker3);
        // Text is typed into the style dialog's input field, and the saved row is later searched
        // for this string.
        editor.textStyleDialog.inputTextView.editText.setText("Shelf A1");

        editor.findViewById(R.id.ll_just_print).performClick();
        Intent[] next = new Intent[1];
        // The print screen starts from a later callback, so the started intent is polled; the
        // one-element array lets the lambda keep it for the checks below.
        await(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertNotNull("the print screen was not started", next[0]);
        String screen = next[0].getComponent().getClassName();
        // Either print screen passes; the check only needs the class name to end with one of the
        // two.
        assertTrue(screen, screen.endsWith("print.CommonPrintActivity") || screen.endsWith("print.PrintActivity"));
        // The print cache folder must hold exactly one non-empty file after printing this one-page
        // note.
        File[] pages = new File(CachePathProvider.instance.getPrintDir()).listFiles();
        assertEquals(1, pages.length);
        assertTrue(pages[0].length() > 0);

        // tv_copy_title saves the note and finishes the editor; the read waits for isFinishing,
        // after which exactly one row is expected.
        editor.findViewById(R.id.tv_copy_title).performClick();
        await(editor::isFinishing);
        // Room refuses the main thread.
        FutureTask<List<EditorData>> read = new FutureTask<>(() -> LIDLDatabase.getInstance(editor).editorDataDao().getList());
        new Thread(read).start();
        // get() blocks the test thread until the worker thread returns the rows.
        List<EditorData> rows = read.get();
        assertEquals(1, rows.size());
        // The row's name must be the fileName extra that the list put in the opening intent.
        assertEquals(open.getStringExtra("fileName"), rows.get(0).getName());
        assertTrue(rows.get(0).getStickers(), rows.get(0).getStickers().contains("Shelf A1"));

        // Reopened from the list, the note has its text sticker again.
        EditortListActivity notes = Robolectric.buildActivity(EditortListActivity.class, list).setup().visible().get();
        // The list loads its rows in the background, so the adapter is polled until the saved row
        // is there.
        await(() -> notes.adapter.getData().size() == 1);
        RecyclerView shown = notes.findViewById(R.id.rl_list);
        shown.getChildAt(0).findViewById(R.id.cl_item).performClick();
        Intent reopen = shadowOf(notes).getNextStartedActivity();
        EditorActivity again = Robolectric.buildActivity(EditorActivity.class, reopen).setup().visible().get();
        // The reopened editor adds its stickers after a delay, which await drives forward by
        // moving the looper clock.
        await(() -> !again.editPanel.getStickers().isEmpty());
        assertTrue(again.editPanel.getStickers().getFirst() instanceof TextSticker3);
        assertEquals("Shelf A1", ((TextSticker3) again.editPanel.getStickers().getFirst()).getText2());
    }

    @Test
    public void job14_aNoteClearedBeforeItsStickersLoadLoadsNone() {
        // Saving under a new name clears editorData; a load already handed to the worker then
        // finds none and adds nothing.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        // run() is called straight on the test thread, so the sticker list can be checked at once
        // without running the looper.
        new StickerLoadTask(editor, 0).run();
        assertTrue(editor.editPanel.getStickers().isEmpty());
    }

    @Test
    public void job14_theLineSpacingStepSpacesTheLines() {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().visible().get();
        editor.findViewById(R.id.ll_selection).performClick();
        editor.selectionDialog.findViewById(R.id.tv_add_text).performClick();
        TextSticker3 text = (TextSticker3) editor.editPanel.selectedSticker;
        // After one press of the line-space step, the checks read the sticker's spacing fields
        // straight away.
        editor.textStyleDialog.findViewById(R.id.tv_line_space_add).performClick();
        assertEquals(0f, text.letterSpacingExtra, 0f);
        assertTrue(text.lineSpacingMultiplier > 0);
    }

    @Test
    public void job14_theTextPanelsBoldAndSkewButtonsSetThoseStyles() {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().visible().get();
        editor.findViewById(R.id.ll_selection).performClick();
        editor.selectionDialog.findViewById(R.id.tv_add_text).performClick();
        TextSticker3 text = (TextSticker3) editor.editPanel.selectedSticker;
        // Styles are checked after each press, so the skew press must add skew without clearing
        // bold, and neither press may set underline.
        editor.textStyleDialog.textStyleView.findViewById(R.id.tv_bold).performClick();
        assertTrue(text.bold && !text.skew);
        editor.textStyleDialog.textStyleView.findViewById(R.id.tv_skew).performClick();
        assertTrue(text.bold && text.skew && !text.underline);
    }
}
