package com.pelvelix.newprint.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.HomeFragment;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.sticker.TextSticker3;
import media.MediaStandIns;
import printer.standin.StandInPrinter;

/** Job 6: a picture picked on the image screen is printed whole, then cut to 3:4. */
public class ImagePrintTest extends MediaStandIns {

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job6_pickedPhotoIsPrintedWholeAndCut() throws Exception {
        StandInServer.startForApp();
        StandInPrinter printer = StandInPrinting.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // white, with a narrow black bar left and a wide one right, top to bottom
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The bars are black for x 40 to 119 (80 px, narrow) and x 260 to 439 (180 px, wide), with
        // white between (120 to 259) and beside (0 to 39, 440 to 499). The inked box is therefore
        // 400 by 700, the shape assertShownWhole expects.
        Bitmap picture = Bitmap.createBitmap(500, 700, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 0; y < 700; y++) {
            for (int x = 40; x < 440; x++) {
                if (x < 120 || x >= 260) {
                    picture.setPixel(x, y, Color.BLACK);
                }
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so pure black and pure white reach the app unchanged, and the exact
            // Color.BLACK comparisons later can match.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((HomeFragment) home.scanResults.get(0)).requireView().findViewById(R.id.iv_ic_edit).performClick();
        // Waits up to 5000 for the intent that the edit icon's click starts.
        Intent open = StandInPrinting.nextStarted(home, 5000);
        assertEquals(ImageHomeActivity.class.getName(), open.getComponent().getClassName());
        ImageHomeActivity activity = Robolectric.buildActivity(ImageHomeActivity.class, open).setup().visible().get();
        ShadowActivity screen = shadowOf(activity);
        // no picture came with the intent: the photo picker was asked; the test answers it
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", pick);
        // Answers the pending picker request with the file's URI. The idle below lets the screen
        // handle the result before it is checked.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertShownWhole(activity);
        assertBars(print(activity, printer), "the whole picture");

        // cut to 3:4
        while (screen.getNextStartedActivityForResult() != null) {
            // drops the print screen, started before
        }
        activity.findViewById(R.id.tv_crop).performClick();
        ShadowActivity.IntentForResult[] toCrop = new ShadowActivity.IntentForResult[1];
        // A one-slot array carries the intent out of the lambda, since the lambda can only capture
        // effectively final locals.
        StandInPrinting.await(() -> (toCrop[0] = screen.getNextStartedActivityForResult()) != null, 10000);
        FreeCropActivity crop = Robolectric.buildActivity(FreeCropActivity.class, toCrop[0].intent).setup().get();
        crop.findViewById(R.id.tv_ratio_34).performClick();
        crop.findViewById(R.id.iv_sure).performClick();
        // Waits until the crop screen finishes, then forwards its result code and intent to the
        // image screen's pending request.
        StandInPrinting.await(crop::isFinishing, 10000);
        screen.receiveResult(toCrop[0].intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // the image screen now holds the 3:4 cut, refiltered and shown (its wait closed)
        StandInPrinting.await(() -> Math.abs(activity.bitmap.getWidth() / (float) activity.bitmap.getHeight() - 0.75f) < 0.01f
                && activity.filterTask.getStatus() == AsyncTask.Status.FINISHED, 10000);
        Bitmap cut = print(activity, printer);
        assertEquals("the page takes the cut's 3:4 shape", 0.75f, cut.getWidth() / (float) cut.getHeight(), 0.01f);
        assertBars(cut, "the cut");
    }

    /** Taps print and prints the page the print screen gets; the printed page comes back. */
    private static Bitmap print(ImageHomeActivity activity, StandInPrinter printer) throws Exception {
        // Drains earlier intents, so nextStarted below returns the one the print icon starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the picker and the crop screen, started before
        }
        activity.findViewById(R.id.iv_print).performClick();
        Intent next = StandInPrinting.nextStarted(activity, 10000);
        assertEquals(PrintActivity.class.getName(), next.getComponent().getClassName());
        // the print screen's preview shows the page across the list (it stood 31 dp wide)
        PrintActivity preview = Robolectric.buildActivity(PrintActivity.class, next).setup().visible().get();
        View page = preview.findViewById(R.id.iv_content);
        StandInPrinting.await(() -> ((ImageView) page).getDrawable() instanceof BitmapDrawable, 10000);
        // The page preview must span more than 90% of the preview list's width.
        assertTrue("the preview is " + page.getWidth() + " px wide", page.getWidth() > preview.findViewById(R.id.rv_preview).getWidth() * 0.9f);
        List<StandInPrinter.Page> pages = StandInPrinting.printOn(next, printer, 1);
        assertEquals(1, pages.size());
        return pages.get(0).toBitmap();
    }

    /** The bars stand where the picture has them: left narrow, right wide, white between and beside. */
    private static void assertBars(Bitmap page, String what) {
        // Positions are fractions of the page width. On a 500 px page they fall at 80 and 350
        // (inside the narrow and wide bars) and at 15, 190 and 475 (left margin, gap and right
        // margin). The 0.8 and 0.2 thresholds leave room for pixels near bar edges that are not
        // pure black.
        float[] dark = {0.16f, 0.7f};
        float[] light = {0.03f, 0.38f, 0.95f};
        for (float x : dark) {
            assertTrue(what + " has no bar at " + x, ink(page, x) > 0.8f);
        }
        for (float x : light) {
            assertTrue(what + " is inked at " + x, ink(page, x) < 0.2f);
        }
    }

    /** The share of black dots in a 9-dot-wide column at a fraction of the width, over the middle half. */
    private static float ink(Bitmap page, float fx) {
        // The sampled column runs from cx - 4 to cx + 4, which is 9 px wide.
        int cx = Math.round(page.getWidth() * fx);
        int black = 0;
        int all = 0;
        // Only rows from a quarter to three quarters of the height are sampled. On a 700 px page
        // that is rows 175 to 524, 350 rows, or 3150 samples.
        for (int y = page.getHeight() / 4; y < page.getHeight() * 3 / 4; y++) {
            for (int x = cx - 4; x <= cx + 4; x++) {
                all++;
                // Only exact Color.BLACK counts, so grey or anti-aliased pixels count as not
                // inked.
                if (page.getPixel(x, y) == Color.BLACK) {
                    black++;
                }
            }
        }
        return black / (float) all;
    }

    /** The screen shows the bars' box whole (its 400:700 shape), beside the menu. */
    private static void assertShownWhole(ImageHomeActivity activity) {
        Bitmap screen = StandInPrinting.screen(activity);
        // The rectangle starts inverted (left at the width, top at the height, right and bottom at
        // 0), so the first black pixel's union sets all four edges.
        Rect ink = new Rect(screen.getWidth(), screen.getHeight(), 0, 0);
        for (int y = 0; y < screen.getHeight(); y++) {
            for (int x = 0; x < screen.getWidth(); x++) {
                if (screen.getPixel(x, y) == Color.BLACK) {
                    ink.union(x, y);
                }
            }
        }
        // The ratio 400/700 is about 0.571, and the shown box must match it within 0.02. A cropped
        // or stretched display would shift it.
        assertEquals("the bars are cut off", 400 / 700f, ink.width() / (float) ink.height(), 0.02f);
        View menu = (View) activity.findViewById(R.id.tv_crop).getParent();
        // The menu's right edge must be at or left of the leftmost black pixel, so the menu never
        // covers the picture.
        assertTrue("the menu stands over the picture", menu.getRight() <= ink.left);
    }

    @Test
    public void backingOutOfThePickerClosesTheImageScreen() {
        StandInServer.startForApp();
        // An ACTION_MAIN intent carries no picture, so setup asks for the photo picker. Its
        // request is then answered as cancelled with no data.
        ImageHomeActivity activity = Robolectric.buildActivity(ImageHomeActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowActivity screen = shadowOf(activity);

        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void job6_theTextPanelsBoldAndSkewButtonsSetThoseStyles() {
        StandInServer.startForApp();
        ImageHomeActivity activity = Robolectric.buildActivity(ImageHomeActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().visible().get();
        // a new text opens its panel
        activity.findViewById(R.id.tv_text).performClick();
        // Clicking the text button adds one sticker, so index 0 is the new text.
        TextSticker3 text = (TextSticker3) activity.stickerPanel.getStickers().get(0);
        activity.sheetPanel.textStyleView.findViewById(R.id.tv_bold).performClick();
        // Bold alone is set, and skew stays off.
        assertTrue(text.bold && !text.skew);
        activity.sheetPanel.textStyleView.findViewById(R.id.tv_skew).performClick();
        // Skew is added while bold stays on. Underline stays off, so each button sets only its own
        // style.
        assertTrue(text.bold && text.skew && !text.underline);
    }
}
