/*
 * Runs the template editors from the server's list to a printed result. Each test seeds
 * StandInServer with one template, opens TemplateHomeActivity on that type's tab, taps the
 * template and drives the editor. It then reads either the bitmap written to the print cache
 * directory or the pages a StandInPrinter received. media uploads a plain PNG and returns the map
 * that a template part takes, while await and page poll the home's fragments until the list fills.
 * placeOn, darkest and darkestLuminance turn a view's place into pixel checks on the printed
 * bitmap.
 */
package com.pelvelix.newprint.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.dorvivia.common.view.DrawableEditTextView;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.pelvelix.newprint.template.fragment.TemplateFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.evrivia.sdk_new.device.PrinterHelper;

import printer.standin.StandInPrinter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Job 17: the to-do list and sticky-note pages list the server's templates; one, filled in, prints as a page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ToDoListPrintTest {

    /**
     * The loop polls up to 400 times, 25 ms apart (about 10 seconds), idling the main looper each
     * time. It returns quietly on timeout, so the caller's following assertions report the
     * failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Renders a 300x60 bitmap filled with one light grey and stores it as a PNG upload under the
     * given name. It returns a map whose cover points at that upload, with top, left, right and
     * bottom set to 20, 40, 10 and 5.
     */
    private static Map<String, Object> media(String url, String name) {
        Bitmap bitmap = Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffeeeeee);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        StandInServer.EDITOR.uploads.put(name, png.toByteArray());
        Map<String, Object> media = new HashMap<>();
        media.put("cover", url + "stand-in/uploads/" + name);
        media.put("top", 20);
        media.put("left", 40);
        media.put("right", 10);
        media.put("bottom", 5);
        return media;
    }

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    /**
     * NATIVE graphics draw real pixels into the printed bitmap, and the fixed mdpi 360x640 dp
     * screen fixes where the row's views stand for the pixel checks below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job17_aToDoListFromTheServerPrints() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        // The cover, the top strip, the repeated centre row and the bottom strip each get their
        // own uploaded picture.
        Map<String, Object> template = new HashMap<>();
        template.put("id", 7001);
        template.put("media", media(url, "todo_cover.png"));
        template.put("top", media(url, "todo_top.png"));
        template.put("center", media(url, "todo_row.png"));
        template.put("bottom", media(url, "todo_bottom.png"));
        StandInServer.EDITOR.templates.put(TemplateHomeActivity.TEMPLATE_TYPE_TODOLIST, List.of(template));

        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("type", TemplateHomeActivity.TEMPLATE_TYPE_TODOLIST);
        TemplateHomeActivity home = Robolectric.buildActivity(TemplateHomeActivity.class, start).setup().visible().get();
        // The wait ends only when tab index 1 is current and the to-do list fragment holds the one
        // seeded template.
        await(() -> home.viewPager.getCurrentItem() == 1 && page(home) != null && page(home).adapter.getData().size() == 1);
        TemplateFragment page = page(home);
        assertNotNull("the to-do list page is shown", page);
        assertEquals(1, page.adapter.getData().size());

        RecyclerView list = page.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ToDoListEditActivity.class.getName(), edit.getComponent().getClassName());

        ToDoListEditActivity editor = Robolectric.buildActivity(ToDoListEditActivity.class, edit).setup().visible().get();
        // The loop waits until the list view holds both the top and bottom strip bitmaps before
        // any row is added.
        await(() -> editor.todoListView.topBitmap != null && editor.todoListView.bottomBitmap != null);
        editor.inputEditText.setText("Buy milk");
        editor.findViewById(R.id.tv_add).performClick();
        // a second row, taken off again by its Delete
        editor.inputEditText.setText("Call the plumber");
        editor.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With two rows, the Delete label must be shown; row 1's delete button then removes the
        // second entry, leaving only the first.
        assertTrue(StandInPrinting.shows(editor, R.string.label_delete));
        ((RecyclerView) editor.todoListView.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Buy milk"), editor.todoListView.adapter.getData());
        View rows = editor.todoListView.findViewById(R.id.recycler_view);
        assertTrue("the rows stand below the top strip across the list", rows.getWidth() > 0 && rows.getHeight() > 0);
        // tv_clear leads to a started print screen, and either of two print activity classes is
        // accepted.
        editor.findViewById(R.id.tv_clear).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertNotNull("the print screen was not started", next[0]);
        String screen = next[0].getComponent().getClassName();
        assertTrue(screen, screen.endsWith("print.CommonPrintActivity") || screen.endsWith("print.PrintActivity"));
        // Exactly one file must be in the print directory, so this check depends on the directory
        // holding only the page from this run.
        File[] pages = new File(CachePathProvider.instance.getPrintDir()).listFiles();
        assertEquals(1, pages.length);
        // the page shows the row's words above its rule, a thin line, not a bar
        Bitmap printed = BitmapFactory.decodeFile(pages[0].getPath());
        View row = ((RecyclerView) rows).getChildAt(0);
        Rect text = placeOn(editor.todoListView, row.findViewById(R.id.text_view));
        Rect line = placeOn(editor.todoListView, row.findViewById(R.id.view));
        // Each bitmap row is scanned across the rule view's horizontal span. A row counts as ruled
        // when more than half of its pixels there have green below 220, and ink counts pixels
        // inside the text view's box with green below 160. For example, a rule 200 px wide marks a
        // row ruled from 101 dark pixels.
        int ruled = 0;
        int ink = 0;
        for (int y = 0; y < printed.getHeight(); y++) {
            int marked = 0;
            for (int x = line.left; x < line.right; x++) {
                marked += Color.green(printed.getPixel(x, y)) < 220 ? 1 : 0;
                ink += text.contains(x, y) && Color.green(printed.getPixel(x, y)) < 160 ? 1 : 0;
            }
            ruled += marked > line.width() / 2 ? 1 : 0;
        }
        assertTrue("the row's words are on the page", ink > 0);
        // A thin rule spans one to three bitmap rows; a bar would count more, and a missing rule
        // would count zero.
        assertTrue("one thin rule, " + ruled + " rows", ruled > 0 && ruled <= 3);
        // the row's tick box prints as an empty box; its delete control and its word get no dots
        Rect box = placeOn(editor.todoListView, row.findViewById(R.id.image_view));
        Rect delete = placeOn(editor.todoListView, row.findViewById(R.id.delete_button));
        assertTrue("the box's edge", darkest(printed, box) < 128);
        assertTrue("the box is empty", Color.green(printed.getPixel(box.centerX(), box.centerY())) > 200);
        assertTrue("no dots at the row's end", darkestLuminance(printed, delete) >= 128);
    }

    /** Where a row's view stands on the list, which is the page as it prints. */
    private static Rect placeOn(ViewGroup list, View child) {
        Rect place = new Rect();
        child.getDrawingRect(place);
        // Shifts the child's own drawing rect by each ancestor's offset into the list's
        // coordinates, so the child must be a descendant of list.
        list.offsetDescendantRectToMyCoords(child, place);
        return place;
    }

    /**
     * Returns the smallest green channel in the area, with green alone used as the darkness
     * measure. An empty area returns 255, and an area reaching outside the bitmap makes getPixel
     * throw.
     */
    private static int darkest(Bitmap page, Rect area) {
        int least = 255;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                least = Math.min(least, Color.green(page.getPixel(x, y)));
            }
        }
        return least;
    }

    /** The darkest pixel of the area as the printer weighs it (it puts a dot below 128). */
    private static int darkestLuminance(Bitmap page, Rect area) {
        int least = 255;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                int c = page.getPixel(x, y);
                // Red, green and blue are weighted by 299, 587 and 114 per thousand. For example,
                // pure red (255, 0, 0) gives 76 and counts as a dot, while light grey at 238 on
                // every channel gives 238.
                least = Math.min(least, (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        return least;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job17_aStickyNoteFromTheServerPrints() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        Map<String, Object> template = new HashMap<>();
        template.put("id", 7002);
        template.put("media", media(url, "note_cover.png"));
        StandInServer.EDITOR.templates.put(TemplateHomeActivity.TEMPLATE_TYPE_STICKYNOTE, List.of(template));

        // tapTheTemplate also asserts that the started intent names StickNoteEditActivity.
        Intent edit = tapTheTemplate(TemplateHomeActivity.TEMPLATE_TYPE_STICKYNOTE, StickNoteEditActivity.class);

        StickNoteEditActivity note = Robolectric.buildActivity(StickNoteEditActivity.class, edit).setup().visible().get();
        // The note's background bitmap must be loaded before typing. tv_clear then leads to a
        // print intent, which is printed on one connected StandInPrinter that must receive black
        // dots.
        await(() -> note.decorativeView.bitmap != null);
        note.decorativeView.getEditInput().setText("Call the printer shop");
        note.findViewById(R.id.tv_clear).performClick();
        Intent print = StandInPrinting.nextStarted(note, 10000);
        StandInPrinter printer = StandInPrinting.connect();
        List<StandInPrinter.Page> pages = StandInPrinting.printOn(print, printer, 1);
        assertTrue(pages.get(0).blackDots() > 0);
    }

    /** The templates home on the type's tab: its one template, tapped, opens the editor. */
    private static Intent tapTheTemplate(int type, Class<?> editor) throws InterruptedException {
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("type", type);
        TemplateHomeActivity home = Robolectric.buildActivity(TemplateHomeActivity.class, start).setup().visible().get();
        // The fragment is found by a labelId equal to type, not by tab position, so the wait also
        // covers the tab's fragment not being added yet.
        await(() -> page(home, type) != null && page(home, type).adapter.getData().size() == 1);
        RecyclerView list = page(home, type).recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(editor.getName(), edit.getComponent().getClassName());
        return edit;
    }

    /** Job 17's decorations: a note left empty prints blank, without the hint it shows on screen; a typed word prints. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job17_anEmptyDecorationPrintsWithoutItsHint() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        // A 300x400 light-grey frame, whose center part has 10 on each of its four sides.
        Bitmap frame = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xffeeeeee);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.PNG, 100, png);
        StandInServer.EDITOR.uploads.put("frame_cover.png", png.toByteArray());
        Map<String, Object> template = new HashMap<>();
        template.put("id", 7003);
        template.put("media", Map.of("cover", url + "stand-in/uploads/frame_cover.png"));
        template.put("center", Map.of("left", 10, "top", 10, "right", 10, "bottom", 10));
        int type = TemplateHomeActivity.TEMPLATE_TYPE_DECORATIVE;
        StandInServer.EDITOR.templates.put(type, List.of(template));

        Intent edit = tapTheTemplate(type, DecorativeEditActivity.class);

        DecorativeEditActivity editor = Robolectric.buildActivity(DecorativeEditActivity.class, edit).setup().visible().get();
        // The wait covers the background and a note view taller than 300 px, so the hint's place
        // is measured on the laid-out note.
        await(() -> editor.stickyNoteView.background != null && editor.stickyNoteView.getHeight() > 300);
        TextView note = editor.stickyNoteView.textInput;
        CharSequence hint = note.getHint();
        assertTrue("the empty note shows its hint", note.getText().length() == 0 && hint.length() > 0 && note.isShown());
        // The hint's place is taken before printing, and the same rect is checked on the printed
        // bitmap.
        Rect place = placeOn(editor.stickyNoteView, note);
        assertTrue("the hint stands on the note", place.bottom <= editor.stickyNoteView.getHeight());
        editor.findViewById(R.id.tv_clear).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertNotNull("the print screen was not started", next[0]);
        Bitmap printed = BitmapFactory.decodeFile(new File(CachePathProvider.instance.getPrintDir()).listFiles()[0].getPath());
        // Every pixel where the hint stood must keep green above 200 on the page. The hint itself
        // must be unchanged after printing.
        assertTrue("no words where the hint stands", darkest(printed, place) > 200);
        assertEquals(hint, note.getHint());

        // a word typed in the field below the note ("Type text") prints on the note, without the note's underline
        editor.findViewById(R.id.tv_confirm).performClick();
        // Key events built from the virtual keyboard map are dispatched through the activity to
        // whichever view has focus, and the next assertion checks that they reached textEditView.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("MILK".toCharArray())) {
            editor.dispatchKeyEvent(key);
        }
        assertEquals("MILK", editor.textEditView.getText().toString());
        editor.findViewById(R.id.tv_clear).performClick();
        // The second print can take up to 30 seconds. The print directory is then read again, and
        // its first file is taken.
        StandInPrinting.await(() -> shadowOf(editor).getNextStartedActivity() != null, 30000);
        printed = BitmapFactory.decodeFile(new File(CachePathProvider.instance.getPrintDir()).listFiles()[0].getPath());
        assertTrue("the word is on the page", darkest(printed, placeOn(editor.stickyNoteView, note)) < 128);
        // No bitmap row may have half or more of its pixels with green below 200, which rules out
        // a line drawn across the page.
        for (int y = 0; y < printed.getHeight(); y++) {
            int dark = 0;
            for (int x = 0; x < printed.getWidth(); x++) {
                dark += Color.green(printed.getPixel(x, y)) < 200 ? 1 : 0;
            }
            assertTrue("a dark line across the page at y " + y, dark < printed.getWidth() / 2);
        }
    }

    private static TemplateFragment page(TemplateHomeActivity home) {
        // Defaults to the to-do list type.
        return page(home, TemplateHomeActivity.TEMPLATE_TYPE_TODOLIST);
    }

    /**
     * Returns the first attached TemplateFragment whose labelId equals type, or null while none
     * has been added; the await calls rely on that null.
     */
    private static TemplateFragment page(TemplateHomeActivity home, int type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TemplateFragment && ((TemplateFragment) f).labelId == type) {
                return (TemplateFragment) f;
            }
        }
        return null;
    }

    /** Job 17's sticky note: the text panel's Bold button makes the words bold and its Skew button slants them. */
    @Test
    public void job17_theNotePanelsBoldAndSkewButtonsSetThoseStyles() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        StandInServer.EDITOR.templates.put(TemplateHomeActivity.TEMPLATE_TYPE_STICKYNOTE,
                List.of(Map.of("id", 7004, "media", media(url, "note_cover.png"))));
        StickNoteEditActivity note = Robolectric.buildActivity(StickNoteEditActivity.class,
                tapTheTemplate(TemplateHomeActivity.TEMPLATE_TYPE_STICKYNOTE, StickNoteEditActivity.class)).setup().visible().get();
        // iv_confirm is clicked before the style buttons, then the note's edit field is read to
        // check the style.
        note.findViewById(R.id.iv_confirm).performClick();
        DrawableEditTextView words = note.decorativeView.getEditInput();
        note.editorView.textStyleView.findViewById(R.id.tv_bold).performClick();
        // Bold alone gives a positive textWeight with no skew. Skew afterwards adds a non-zero
        // skew, keeps the weight and leaves underline off.
        assertTrue(words.textWeight > 0 && words.getPaint().getTextSkewX() == 0);
        note.editorView.textStyleView.findViewById(R.id.tv_skew).performClick();
        assertTrue(words.textWeight > 0 && words.getPaint().getTextSkewX() != 0 && !words.getPaint().isUnderlineText());
    }
}
