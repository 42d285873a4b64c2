/*
 * Robolectric tests that open a local HTML file from the web home screen, save the browser's
 * snapshot and check what reaches the print screen, plus the page splitting of a tall image print
 * task. printPage writes the file into the cache directory and passes the privacy dialog if it
 * shows. It then types the file URL, follows the started intent into WebBrowserActivity and checks
 * the clear button. Finally it saves and confirms, polls until a print screen is started, and
 * returns the single image in the print directory. The job test calls it twice and compares what
 * TextEngineShadow reads from each image.
 */
package com.pelvelix.newprint.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dorvivia.common.view.DrawableEditTextView;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.camera.TextEngineShadow;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.web2.ImagePrintTask;

import media.MediaStandIns;

/** Job 11: a local page opened from the web home is captured and its snapshot goes to the print screen. */
public class WebPagePrintTest extends MediaStandIns {

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job11_pageSnapshotGoesToThePrintScreen() throws Exception {
        StandInServer.startForApp();
        Bitmap hello = printPage("hello.html", "<html><body><h1>Hello printer</h1></body></html>");
        // the page holds its text, dark on white
        assertEquals("Hello printer", TextEngineShadow.read(hello));
        // The bottom-right corner is sampled as background, away from the heading at the top.
        assertEquals(Color.WHITE, hello.getPixel(hello.getWidth() - 1, hello.getHeight() - 1));

        Bitmap other = printPage("other.html", "<html><body><h1>Second sheet</h1></body></html>");
        assertEquals("Second sheet", TextEngineShadow.read(other));
        // sameAs compares pixels, so two identical snapshots fail here.
        assertFalse("two pages came out alike", hello.sameAs(other));
    }

    /** Opens a local page from the web home, as a user types its address, and prints its snapshot. */
    private static Bitmap printPage(String name, String html) throws Exception {
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(page.toPath(), html.getBytes("UTF-8"));

        WebHomeActivity home = Robolectric.buildActivity(WebHomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog is absent or already gone when consent was given before in the run; otherwise
        // its box is ticked first, then agree.
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.tv_check_agree).performClick();
            privacy.findViewById(R.id.tv_agree).performClick();
        }
        DrawableEditTextView search = home.findViewById(R.id.search_edit_text);
        String url = Uri.fromFile(page).toString();
        search.setText(url);
        // Robolectric records the started intent rather than launching it, so the browser is built
        // from that intent below.
        search.onEditorAction(search, EditorInfo.IME_ACTION_SEARCH, null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("url"));

        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, open).setup().visible().get();
        // The browser's WebView must have loaded exactly the typed file URL.
        assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());
        assertTrue("the button that empties the address says so", StandInPrinting.shows(browser, R.string.editor_btn_clear));
        // on an emptied address the button is hidden and its word goes with it; typed again, both show
        browser.urlEditText.requestFocus();
        browser.urlEditText.setText("");
        // The main looper is idled so that work posted by the text change runs before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(browser.clearButton.isShown() || clearSeen(browser));
        browser.urlEditText.setText(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.clearButton.isShown() && clearSeen(browser));
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.save_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent next = null;
        // Each round advances the main looper 200 ms and sleeps 20 ms of real time. This goes on
        // until the browser starts another activity or 10 s of real time pass.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(browser).getNextStartedActivity();
        }
        assertNotNull("the print screen was not started", next);
        String screen = next.getComponent().getClassName();
        // Either print screen counts as reaching printing.
        assertTrue(screen, screen.endsWith("print.CommonPrintActivity") || screen.endsWith("print.PrintActivity"));
        File[] pages = new File(CachePathProvider.instance.getPrintDir()).listFiles();
        // Exactly one file is required, so each call passes only if the print directory holds the
        // new page alone.
        assertEquals(1, pages.length);
        Bitmap printed = BitmapFactory.decodeFile(pages[0].getPath());
        // The saved image must keep the WebView's width.
        assertEquals(browser.webView.getWidth(), printed.getWidth());
        return printed;
    }

    /** Whether the word Clear is on the screen: shown, with room to be drawn. */
    private static boolean clearSeen(WebBrowserActivity browser) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text or content description is the clear label. Only a visible one
        // with a nonzero size counts as seen.
        browser.getWindow().getDecorView().findViewsWithText(found, browser.getString(R.string.editor_btn_clear), View.FIND_VIEWS_WITH_TEXT);
        for (View word : found) {
            if (word.isShown() && word.getWidth() > 0 && word.getHeight() > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTallSnapshotIsSplitIntoPagesAtMostThreeWidthsHigh() {
        StandInServer.startForApp();
        Bitmap tall = Bitmap.createBitmap(100, 700, Bitmap.Config.ARGB_8888);

        // doInBackground is called directly on the test thread; it returns the path of each saved
        // page.
        ArrayList<?> pages = (ArrayList<?>) new ImagePrintTask(tall, null).doInBackground(new String[0]);

        // Pages are at most three widths, 300 px, high: 700 splits into 300, 300 and the remaining
        // 100.
        assertEquals(3, pages.size());
        int[] heights = {300, 300, 100};
        for (int i = 0; i < 3; i++) {
            assertEquals(heights[i], BitmapFactory.decodeFile((String) pages.get(i)).getHeight());
        }
    }
}
