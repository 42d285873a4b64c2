package com.pelvelix.newprint.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.dorvivia.api.Api;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.editor.view.TextFontView;
import com.pelvelix.newprint.font.FontManagerActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.pelvelix.newprint.text.adapter.TextEditAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import printer.standin.StandInPrinter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 12: typed text, on the print button, is rendered to a page image; the print screen prints it.
 * A font the font manager, opened from the style panel, downloads and returns prints other rows.
 * The horizontal page prints its pages one after another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TextPrintTest {

    @Test
    public void theTextListShowsItsTitleOnTopAndOneBackThatClosesIt() {
        TextListActivity list = Robolectric.buildActivity(TextListActivity.class).setup().visible().get();
        ArrayList<View> backs = new ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(backs, list.getString(R.string.label_back), View.FIND_VIEWS_WITH_TEXT);
        backs.removeIf(view -> !view.isShown());
        assertEquals(1, backs.size());
        int[] title = new int[2];
        int[] tabs = new int[2];
        list.findViewById(R.id.tv_title).getLocationInWindow(title);
        list.findViewById(R.id.print_tab).getLocationInWindow(tabs);
        assertTrue(title[1] < tabs[1]);
        assertTrue(StandInPrinting.shows(list, R.string.text_print));
        backs.get(0).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void job12_typedTextGoesToThePrintScreenAsAPage() throws Exception {
        TextEditorActivity activity = editorWithHelloPrinter();

        activity.findViewById(R.id.btn_list).performClick();
        Intent next = StandInPrinting.nextStarted(activity, 10000);
        String screen = next.getComponent().getClassName();
        assertEquals(PrintActivity.class.getName(), screen);
        // the page it prints: the rendered text, saved alone in the print directory
        File[] pages = new File(CachePathProvider.instance.getPrintDir()).listFiles();
        assertEquals(1, pages.length);
        assertTrue(pages[0].length() > 0);

        // the print screen, started with that intent, prints it on the connected printer
        StandInPrinter printer = StandInPrinting.connect();
        try {
            List<StandInPrinter.Page> printed = StandInPrinting.printOn(next, printer, 1);
            assertTrue(printed.get(0).blackDots() > 0);
            // the text alone: no row inked across half the page (the field's underline)
            Bitmap page = printed.get(0).toBitmap();
            for (int y = 0; y < page.getHeight(); y++) {
                int inked = 0;
                for (int x = 0; x < page.getWidth(); x++) {
                    inked += Color.red(page.getPixel(x, y)) < 128 ? 1 : 0;
                }
                assertTrue("row " + y + " is a line", inked < page.getWidth() / 2);
            }

            // the style panel's "more" opens the font manager, which lists the server's fonts by
            // language tab; a tap downloads one
            activity.findViewById(R.id.btn_edit).performClick();
            TextFontView panelFonts = activity.editor.textFontView;
            StandInPrinting.await(panelFonts.moreButton::hasOnClickListeners, 5000);
            panelFonts.moreButton.performClick();
            Intent more = shadowOf(activity).getNextStartedActivity();
            assertEquals(FontManagerActivity.class.getName(), more.getComponent().getClassName());
            FontManagerActivity fonts = Robolectric.buildActivity(FontManagerActivity.class, more).setup().get();
            TextFontView manager = fonts.fontView;
            StandInPrinting.await(() -> manager.recyclerView.getChildCount() > 0, 5000);
            manager.tabLayout.getTabAt(1).view.performClick();
            tapFont(manager, 101);
            File font = new File(CachePathProvider.instance.getTextFontFile(101));
            StandInPrinting.await(() -> font.exists() && savedFont(101), 5000);
            tapFont(manager, 101);

            // picked and saved, it comes back to the editor; the page prints in it
            fonts.findViewById(R.id.save).performClick();
            shadowOf(activity).receiveResult(more, shadowOf(fonts).getResultCode(), shadowOf(fonts).getResultIntent());
            activity.findViewById(R.id.btn_list).performClick();
            List<StandInPrinter.Page> inFont = StandInPrinting.printOn(StandInPrinting.nextStarted(activity, 10000), printer, 1);
            assertFalse(Arrays.equals(printed.get(0).rows, inFont.get(0).rows));

            // the horizontal page takes the text into its first page's row; typed on and given a
            // page after it, it prints two pages, the text on the first
            activity.findViewById(R.id.btn_horizontal).performClick();
            StandInPrinting.await(() -> activity.horizontalFragment.getText().length() > 0, 5000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView rows = activity.findViewById(R.id.fragment_text_list_view);
            EditText row = rows.getChildAt(0).findViewById(R.id.text_core_view);
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            row.getText().insert(row.getSelectionStart(), " again");
            rows.getChildAt(0).findViewById(R.id.adapter_text_plus_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.btn_list).performClick();
            StandInPrinter.Page twoPages = StandInPrinting.printOn(StandInPrinting.nextStarted(activity, 10000), printer, 1).get(0);
            int firstHalf = twoPages.height / 2 * twoPages.widthBytes, top = 0, bottom = 0;
            for (int i = 0; i < twoPages.rows.length; i++) {
                if (twoPages.rows[i] != 0 && i < firstHalf) top++;
                if (twoPages.rows[i] != 0 && i >= firstHalf) bottom++;
            }
            assertTrue(top > 0);
            assertEquals(0, bottom);
        } finally {
            PrinterHelper.getInstance().disconnectLuck();
        }
    }

    /** The text editor, against the stand-in server, opened on "Hello printer". */
    private static TextEditorActivity editorWithHelloPrinter() {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("text", "Hello printer").putExtra("type", 0);
        TextEditorActivity activity = Robolectric.buildActivity(TextEditorActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The horizontal page, its first row showing "Hello printer". */
    private static RecyclerView horizontalRows() {
        TextEditorActivity activity = editorWithHelloPrinter();
        activity.findViewById(R.id.btn_horizontal).performClick();
        StandInPrinting.await(() -> activity.horizontalFragment.getText().length() > 0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.fragment_text_list_view);
    }

    @Test
    public void anEmojiTypedIntoAPageIsTakenOutAloneAndTheRestStays() {
        EditText row = horizontalRows().getChildAt(0).findViewById(R.id.text_core_view);
        row.getText().insert(5, "\u263A");
        assertEquals("Hello printer", row.getText().toString());
    }

    @Test
    public void addingAPageAfterARowBeingRemovedAddsNoBlankPageOnTop() {
        RecyclerView rows = horizontalRows();
        rows.getChildAt(0).findViewById(R.id.adapter_text_plus_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the second page's delete, then its add while the row is still on screen
        rows.getChildAt(1).findViewById(R.id.adapter_text_remove_view).performClick();
        rows.getChildAt(1).findViewById(R.id.adapter_text_plus_view).performClick();
        assertEquals(Arrays.asList("Hello printer"), ((TextEditAdapter) rows.getAdapter()).getData());
    }

    /** Taps the font's row once the list shows it. */
    private static void tapFont(TextFontView view, int id) {
        int[] row = {-1};
        StandInPrinting.await(() -> {
            for (int i = 0; i < view.recyclerView.getChildCount() && i < view.adapter.getItemCount(); i++) {
                if (view.adapter.getItem(i).getId() == id) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }, 5000);
        view.recyclerView.getChildAt(row[0]).findViewById(R.id.cl_item).performClick();
    }

    /** Whether the font is saved among the local fonts (Room, off the main thread). */
    private static boolean savedFont(int id) {
        LocalTextFont[] saved = new LocalTextFont[1];
        try {
            StandInPrinting.offMain(() -> saved[0] = LIDLDatabase.getInstance(RuntimeEnvironment.getApplication()).localTextFontDao().findFontById(id));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return saved[0] != null;
    }
}
