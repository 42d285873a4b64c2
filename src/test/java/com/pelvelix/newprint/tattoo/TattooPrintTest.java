/*
 * Robolectric tests, drawing with native graphics, drive the tattoo screens from end to end. Each
 * test builds an activity from an intent, clicks its views, and hands the intent that activity
 * starts on to the next one. They then check the extras, the Room database rows, the pixels drawn
 * in the window and the sheets the StandInPrinter receives. The shared helpers write a black PNG
 * into the cache and open the tattoo page on it. Because work runs both on the paused main looper
 * and on other threads, most waits poll: advance the looper, sleep briefly, and retest until a
 * deadline.
 */
package com.pelvelix.newprint.tattoo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.PrintHelpers;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment;
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.algorithm.OpenCVUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.AppUtil;
import app.tattoo.ai.TattooLayoutParams;
import canvas.ImageCanvas;
import printer.standin.StandInPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 24: a picture split over sheets on the tattoo page goes, on print, to the tattoo print screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooPrintTest {

    /**
     * JUnit runs this after every test, even a failed one, so disconnectLuck is called on the
     * PrinterHelper singleton that connecting tests use before the next test starts.
     */
    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    /** A black picture in the app's cache, as a gallery pick hands it over. */
    private static String picture() throws Exception {
        // A plain 200 x 100 fill keeps the checks simple: any ink printed or shown later must be
        // black, and both halves of a split get some of it.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        // The name is fixed, so each call overwrites the same cache file and returns the same
        // path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rose.png");
        // Try-with-resources closes the stream before the path is returned, so a reader never sees
        // a partly written PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the pixels.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static TattooEditPageActivity page(Intent start) {
        // setup() takes the activity through create, start and resume before the looper is
        // advanced.
        TattooEditPageActivity page = Robolectric.buildActivity(TattooEditPageActivity.class, start).setup().get();
        // The main looper is paused under Robolectric, so posted and delayed work up to one second
        // of looper time runs only here, letting the page finish loading the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    /** The tattoo page as the menu's picture pick starts it (startWithImages), with one black picture. */
    static TattooEditPageActivity pageWithPicture() throws Exception {
        // The page reads a list of paths, so even one picture goes in an ArrayList.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture());
        // The list goes under INTENT_KEY_SELECT_IMAGE, the same extra the menu's picture pick
        // fills.
        return page(new Intent(RuntimeEnvironment.getApplication(), TattooEditPageActivity.class)
                .putStringArrayListExtra(TattooEditPageActivity.INTENT_KEY_SELECT_IMAGE, paths));
    }

    @Test
    public void job24_aSplitPictureGoesToThePrintScreenAsItsSheets() throws Exception {
        // Each test that needs the server's answers starts it first, before any activity is built.
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        // The returned printer collects every printed sheet in its pages list, which the end of
        // this test counts and inspects.
        StandInPrinter printer = StandInPrinting.connect();

        // the home's split print: the picked picture on the split screen (SplitPrintingLauncher.launch)
        Intent split = new Intent(app, TattooSplitPrintingActivity.class).putExtra("path", picture());
        // The split screen reads the picture from the "path" extra.
        TattooSplitPrintingActivity splitting = Robolectric.buildActivity(TattooSplitPrintingActivity.class, split).setup().get();
        // Idling lets the list bind its rows; findViewHolderForAdapterPosition returns null for a
        // row that is not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        // the first template: 400 x 260 mm over one row of two sheets
        splitting.viewBinding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clayout_item).performClick();
        // Confirm starts the tattoo page with the chosen template's layout as extras.
        splitting.viewBinding.tvConfirm.performClick();
        Intent toPage = shadowOf(splitting).getNextStartedActivity();
        // One row and two columns means the 400 mm width is printed over two sheets side by side.
        assertEquals(1, toPage.getIntExtra("row", 0));
        assertEquals(2, toPage.getIntExtra("column", 0));
        assertEquals(400f, toPage.getFloatExtra("canvasWidth", 0), 0);
        // The captured intent is replayed into a real page, so the page sees exactly what the
        // split screen sent.
        TattooEditPageActivity page = page(toPage);

        // The bottom ruler tool reads Print on a page opened from a split, which is why clicking
        // it is expected to start printing.
        assertEquals(page.getString(R.string.editor_btn_print), ((TextView) page.findViewById(R.id.ruler_tool_bottom)).getText().toString());
        page.findViewById(R.id.ruler_tool_bottom).performClick();
        // Polls for up to ten seconds. Each round advances the looper by 200 ms and sleeps 20 ms
        // of real time so work on other threads can finish. getNextStartedActivity removes the
        // intent it returns, so it is read once per round.
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(page).getNextStartedActivity();
        }
        // A null here means the ten seconds passed with nothing started.
        assertNotNull("the print screen was not started", next);
        assertEquals(TattooPrintNewActivity.class.getName(), next.getComponent().getClassName());
        // The int cast truncates the page's float sizes, so a 400.0 mm width must arrive as 400.
        assertArrayEquals(new int[]{(int) page.canvasSize.millimeters, (int) page.canvasHeightSize.millimeters},
                next.getIntArrayExtra("canvasSizeMm"));

        // The column count of 2 sent from the split screen is handed on unchanged.
        assertEquals(2, next.getIntExtra("splitColumnCount", 0));

        // the print screen takes the design (a sticky event) and cuts it into the two sheets it prints
        TattooPrintNewActivity print = Robolectric.buildActivity(TattooPrintNewActivity.class, next).setup().get();
        end = System.currentTimeMillis() + 10000;
        // The preview holds one position per sheet, so two positions means the design has been cut
        // into both halves.
        while (print.previewAdapter.itemPositions.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals(2, print.previewAdapter.itemPositions.size());

        // printed: the stand-in printer takes both sheets, each with its half of the picture
        print.findViewById(R.id.print).performClick();
        // after each sheet the screen asks for the next one to be loaded
        StandInPrinting.await(() -> print.progressDialog != null && print.progressDialog.isShowing(), 15000);
        // Only the first sheet is printed while the dialog waits, so exactly one page has reached
        // the printer at this point.
        assertEquals(1, printer.pages.size());
        // Confirming the dialog lets the second sheet go out.
        print.progressDialog.confirmButton.performClick();
        StandInPrinting.await(() -> printer.pages.size() >= 2, 15000);
        assertEquals(2, printer.pages.size());
        // The picture is all black, so each half must carry some black dots; a blank sheet would
        // fail.
        assertTrue(printer.pages.get(0).blackDots() > 0 && printer.pages.get(1).blackDots() > 0);
    }

    @Test
    public void job24_aLabelIsSavedIntoTheFolderPickedLast() throws Exception {
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        // The label page takes its picture from the "path" extra.
        TattooEditLabelNewActivity page = Robolectric.buildActivity(TattooEditLabelNewActivity.class,
                new Intent(app, TattooEditLabelNewActivity.class).putExtra("path", picture())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // folder 1 is picked and its name dialog cancelled, then folder 2 is picked and named
        for (int folder = 1; folder <= 2; folder++) {
            // The close icon starts a folder picker for a result.
            page.findViewById(R.id.img_close).performClick();
            // Robolectric does not route results by itself, so the picker's answer is fed back by
            // hand, with the folder id 1 or 2.
            shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("folderId", folder));
            // Cancelling the first name dialog checks that the first pick is dropped and that only
            // the later pick decides where the label is saved.
            if (folder == 1) page.pendingDialog.findViewById(R.id.cancel).performClick();
        }
        page.pendingDialog.inputView.setText("folder rose");
        page.pendingDialog.findViewById(R.id.ok).performClick();
        // The page finishes once the save is done, so this waits for the save before the database
        // is read.
        StandInPrinting.await(page::isFinishing, 10000);
        java.util.List<TattooEditorData> inFolder = new ArrayList<>();
        // The DAO call runs on its own thread. join() makes the list complete before the
        // assertions read it, and the join also makes the other thread's writes visible here.
        Thread reading = new Thread(() -> inFolder.addAll(LIDLDatabase.getInstance(app).tattooEditorDataDao().getByFolderId(2)));
        reading.start();
        reading.join();
        // Folder 2 holds exactly one label, with the name typed into the second dialog.
        assertEquals(1, inFolder.size());
        assertEquals("folder rose", inFolder.get(0).getName());
    }

    @Test
    public void job24_aSavedDraftIsListedInTheDraftFolder() throws Exception {
        StandInServer.startForApp();
        TattooEditPageActivity page = pageWithPicture();
        // This button opens the page's loadingDialog, where the draft is named and saved.
        page.findViewById(R.id.btn_ruler_collapse).performClick();
        // the name is typed in the dialog's first field, under its title
        ((EditText) ((ViewGroup) page.loadingDialog.findViewById(R.id.title).getParent()).getChildAt(1)).setText("rose draft");
        page.loadingDialog.findViewById(R.id.ok).performClick();
        long end = System.currentTimeMillis() + 10000;
        // Saving ends with the page finishing, so this polls isFinishing for up to ten seconds.
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue("the page closes once the draft is saved", page.isFinishing());

        // The folder screen is built with no extras, so it must load the draft from storage by
        // itself.
        TattooDraftFolderActivity folder = Robolectric.buildActivity(TattooDraftFolderActivity.class).setup().get();
        // The header's back, title and select words must all be shown before its list is checked.
        assertTrue(StandInPrinting.shows(folder, R.string.label_back) && StandInPrinting.shows(folder, R.string.main_tatto_new_home_item6)
                && StandInPrinting.shows(folder, R.string.label_tv_select));
        end = System.currentTimeMillis() + 10000;
        // The fragment and its data both arrive later, so this loop waits until the adapter holds
        // at least one draft.
        while ((folder.getSavedCountFragment() == null || folder.getSavedCountFragment().getAdapter().getData().isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // drafts are listed newest first
        com.pelvelix.newprint.room.entity.TattooEditorData draft = folder.getSavedCountFragment().getAdapter().getData().get(0);
        assertEquals("rose draft", draft.getName());

        // a tap on it reopens it: the picture is back on the page
        shadowOf(Looper.getMainLooper()).idle();
        folder.getSavedCountFragment().getAdapter().getRecyclerView().findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.clayout_item).performClick();
        // The intent the folder started is replayed through page(), which also idles one second so
        // the draft's picture can load.
        TattooEditPageActivity reopened = page(shadowOf(folder).getNextStartedActivity());
        assertEquals("rose draft", reopened.designName);
        // The reopened draft has exactly one item, of type 0, whose bitmap has been restored.
        assertEquals(1, reopened.frameImage.getmList().size());
        assertEquals(0, reopened.frameImage.getmList().get(0).type);
        assertNotNull(reopened.frameImage.getmList().get(0).bitmap);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void theMenuOpensTheMaterialList() throws Exception {
        // the tattoo printer picked, as a user of the tattoo home has
        com.pelvelix.newprint.device.PrinterModels.dropStarted(com.pelvelix.newprint.device.PrinterModels.homeOf("T1"));
        TattooMenuActivity menu = Robolectric.buildActivity(TattooMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the second item takes a photo, and says so (it read "AI tattoo"), the camera granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Registering an activity for ACTION_IMAGE_CAPTURE makes the package manager resolve the
        // camera intent, so the menu can start it instead of finding no camera.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Position 1 is the second menu item. Its title must be the photo string, and a click must
        // start the capture intent.
        android.view.View photo = menu.getAdapter().getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        assertEquals(menu.getString(R.string.tattoo_menu_name2), ((TextView) photo.findViewById(R.id.tv_title)).getText().toString());
        photo.findViewById(R.id.clayout_item).performClick();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(menu).getNextStartedActivity().getAction());
        android.view.View item = menu.getAdapter().getRecyclerView().findViewHolderForAdapterPosition(2).itemView;
        // The title is kept so that, once the list opens, it can be compared with the list's own
        // title.
        String word = ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
        item.findViewById(R.id.clayout_item).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(TattooMaterialListActivity.class.getName(), open.getComponent().getClassName());
        // the list shows the server's templates; a tap on one opens it on the tattoo page
        TattooMaterialListActivity materials = Robolectric.buildActivity(TattooMaterialListActivity.class, open).setup().visible().get();
        // The template mask appears only after the server's templates load, so this waits up to
        // ten seconds for it.
        StandInPrinting.await(() -> materials.findViewById(R.id.tattoo_template_mask) != null, 10000);
        // the item is called what it opens
        assertEquals(materials.getString(R.string.tattoo_material_list_title), word);
        assertTrue(StandInPrinting.shows(materials, R.string.tattoo_material_list_title));
        assertTrue(StandInPrinting.inWindow(materials.findViewById(R.id.tattoo_template_mask)));
        materials.findViewById(R.id.tattoo_template_mask).performClick();
        // nextStarted waits up to ten seconds for the list to start the page after the template is
        // fetched.
        Intent page = StandInPrinting.nextStarted(materials, 10000);
        assertEquals(TattooEditPageActivity.class.getName(), page.getComponent().getClassName());
        // The template reaches the page as a file on disk, named by the "path" extra.
        assertTrue(new File(page.getStringExtra("path")).isFile());
        // the header's back arrow closes the list
        assertTrue(StandInPrinting.inWindow(materials.findViewById(R.id.iv_back)) && StandInPrinting.shows(materials, R.string.label_back)
                && !materials.isFinishing());
        // The back arrow finishes the list without starting anything.
        materials.findViewById(R.id.iv_back).performClick();
        assertTrue(materials.isFinishing());
    }

    @Test
    public void theMultiSheetExportAsksSignedOutUsersToLogInAndSignedInOnesWithoutStarsToRecharge() throws Exception {
        // Starts signed out, so the export must go to the login screen rather than to any export
        // step.
        SignIn.reset();
        TattooEditPageActivity page = pageWithPicture();
        page.findViewById(R.id.check_tv).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The login activity, not an export, is what the signed-out click starts.
        assertEquals(com.pelvelix.newprint.profile.login.LJLoginActivity.class.getName(), next.getComponent().getClassName());

        // Signs in with a phone number, then opens a new page so nothing from the signed-out page
        // carries over.
        SignIn.phone("13800002401");
        page = pageWithPicture();
        page.findViewById(R.id.check_tv).performClick();
        long end = System.currentTimeMillis() + 10000;
        // The star check runs asynchronously, so this polls until the latest dialog is
        // IxvaLiaInsufficientDialog or ten seconds pass.
        while (!(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof dialogs.reward.IxvaLiaInsufficientDialog)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof dialogs.reward.IxvaLiaInsufficientDialog);
        // With too few stars the dialog is the only outcome: no activity is started.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void theSizeScreenResizesThePage() throws Exception {
        StandInServer.startForApp();
        TattooEditPageActivity page = pageWithPicture();
        // Tapping the width label starts the size screen with the page's current width as
        // "canvasWidth".
        page.findViewById(R.id.tv_label_width_label).performClick();
        Intent toSize = shadowOf(page).getNextStartedActivity();
        assertEquals(page.canvasSize.millimeters, toSize.getFloatExtra("canvasWidth", 0), 0);

        TattooAdjustSizeActivity sizing = Robolectric.buildActivity(TattooAdjustSizeActivity.class, toSize).setup().get();
        // The field takes focus before its text is set, as it would when typed into.
        sizing.getViewBind().etCanvasWidth.requestFocus();
        sizing.getViewBind().etCanvasWidth.setText("120");
        sizing.getViewBind().tvConfirm.performClick();
        // Confirming finishes the size screen with a result.
        assertTrue(sizing.isFinishing());
        // The size screen's result code and intent are handed to the page by hand, as the
        // framework would on return.
        shadowOf(page).receiveResult(toSize, shadowOf(sizing).getResultCode(), shadowOf(sizing).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(120f, page.canvasSize.millimeters, 0);
        // The message shows the label's actual text if it does not begin with 120.
        assertTrue(page.widthLabel.getText().toString(), page.widthLabel.getText().toString().startsWith("120"));
        // the page on screen takes the canvas's shape
        assertEquals(page.canvasSize.millimeters / page.canvasHeightSize.millimeters,
                page.frameImage.getWidth() / (float) page.frameImage.getHeight(), 0.01f);
        // and the picture where the page stands, inside the window
        Bitmap screen = StandInPrinting.screen(page);
        ImageCanvas item = page.frameImage.getmList().get(0);
        // The item's rect centre is in the item's own coordinates; mapPoints moves it through the
        // item's matrix into frame coordinates.
        float[] centre = {item.rect.centerX(), item.rect.centerY()};
        item.matrix.mapPoints(centre);
        int[] at = new int[2];
        // Adding the frame's window offset turns frame coordinates into screen coordinates. A
        // frame at (20, 100) with a mapped centre of (150, 80) is sampled at pixel (170, 180).
        page.frameImage.getLocationInWindow(at);
        // The picture is all black, so its centre must draw black on screen.
        assertEquals(Color.BLACK, screen.getPixel(at[0] + (int) centre[0], at[1] + (int) centre[1]));
        RectF shown = new RectF();
        // mapRect gives the axis-aligned box around the transformed item. After the window offset,
        // that box must lie fully inside the screenshot.
        item.matrix.mapRect(shown, item.rect);
        shown.offset(at[0], at[1]);
        assertTrue(shown.toString(), new RectF(0, 0, screen.getWidth(), screen.getHeight()).contains(shown));
    }

    /** Whether the view stands on the chosen unit's fill in the drawn window (a point beside its word). */
    private static boolean filled(Activity activity, android.view.View view) {
        // Samples one pixel 6 px in from the view's left edge at half its height, beside the
        // unit's word, and compares its full ARGB value exactly.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return StandInPrinting.screen(activity).getPixel(at[0] + 6, at[1] + view.getHeight() / 2) == 0xFFBBDEFB;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job24_aCustomSizeFromTheA49HomeGoesToTheTattooPage() throws Exception {
        StandInServer.startForApp();
        // Stores 7 under printer_category_value before the home is built. With that value set, the
        // home's first fragment is cast to A49TattooHomeFragment below.
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 7, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((A49TattooHomeFragment) home.getSupportFragmentManager().getFragments().get(0)).requireView()
                .findViewById(R.id.size_icon).performClick();
        // The size screen is built from the intent the home started, and made visible so the
        // window checks below hold.
        TattooEditorSizeActivity sizes = Robolectric.buildActivity(TattooEditorSizeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // The picture pick is answered with a file Uri of the black PNG, as a gallery result would
        // be.
        shadowOf(sizes).receiveResult(shadowOf(sizes).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picture()))));
        // the picked picture leaves the rows and buttons in the window
        for (int id : new int[]{R.id.paper_height_count_view, R.id.btn_back, R.id.size_select_view, R.id.preset_view, R.id.done_view}) {
            assertTrue(StandInPrinting.inWindow(sizes.findViewById(id)));
        }
        // each row says which size it sets
        int[][] rows = {{R.id.printer_width_count_view, R.string.tattoo_size_canvas_width}, {R.id.printer_height_count_view, R.string.tattoo_size_canvas_height},
                {R.id.paper_width_count_view, R.string.tattoo_size_paper_width}, {R.id.paper_height_count_view, R.string.tattoo_size_paper_height}};
        for (int[] row : rows) {
            // Each row's word is the first child of the count view's parent. It must be shown and
            // must equal that row's size string.
            TextView word = (TextView) ((ViewGroup) sizes.findViewById(row[0]).getParent()).getChildAt(0);
            assertTrue(word.isShown() && word.getText().toString().equals(sizes.getString(row[1])));
        }
        // the chosen unit is filled on screen: inch once tapped, then mm again
        sizes.inchUnitView.performClick();
        // Exactly one unit is filled at a time: tapping inch fills it and clears mm, and tapping
        // mm reverses that.
        assertTrue(filled(sizes, sizes.inchUnitView) && !filled(sizes, sizes.mmUnitView));
        sizes.mmUnitView.performClick();
        assertTrue(filled(sizes, sizes.mmUnitView) && !filled(sizes, sizes.inchUnitView));
        // the width row's minus takes the 210 mm default to 209, which the page gets
        sizes.widthCounter.findViewById(R.id.minus).performClick();
        sizes.findViewById(R.id.done_view).performClick();
        Intent toPage = shadowOf(sizes).getNextStartedActivity();
        assertEquals(TattooEditLabelNewActivity.class.getName(), toPage.getComponent().getClassName());
        // The sizes travel as one serializable PageSpec under "param".
        app.model3.PageSpec size = (app.model3.PageSpec) toPage.getSerializableExtra("param");
        assertEquals(209f, size.width, 0);
        assertEquals(297f, size.height, 0);

        // the page shows the picture and Print inside the window
        StandInPrinter printer = StandInPrinting.connect();
        TattooEditLabelNewActivity page = Robolectric.buildActivity(TattooEditLabelNewActivity.class, toPage).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StandInPrinting.inWindow(page.frameImage) && StandInPrinting.inWindow(page.clickableView)
                && StandInPrinting.shows(page, R.string.label_tv_print));
        int[] at = new int[2];
        page.frameImage.getLocationInWindow(at);
        // Crops the screenshot to the frame's area, giving the picture as the page shows it, to
        // compare with the printed sheet.
        Bitmap shown = Bitmap.createBitmap(StandInPrinting.screen(page), at[0], at[1], page.frameImage.getWidth(), page.frameImage.getHeight());

        // Print: the printed sheet has its ink where the page shows the picture
        // (the size screen's picture pick and the page's permission request went first)
        while (shadowOf(page).getNextStartedActivity() != null) { }
        page.clickableView.performClick();
        ActivityController<TattooPrintNewActivity> printing = Robolectric.buildActivity(TattooPrintNewActivity.class,
                StandInPrinting.nextStarted(page, 10000)).setup();
        TattooPrintNewActivity print = printing.get();
        // A single preview position means the design fits one sheet.
        StandInPrinting.await(() -> print.previewAdapter.itemPositions.size() == 1, 10000);
        // without the cutting lines at the sheet's edges
        print.findViewById(R.id.tv_margin_line).performClick();
        print.findViewById(R.id.print).performClick();
        StandInPrinting.await(() -> printer.pages.size() == 1, 15000);
        // printsPicture compares the printed bitmap with the cropped screen image, passing 200 as
        // its last argument.
        assertTrue(StandInPrinting.printsPicture(printer.pages.get(0).toBitmap(), shown, 200));
        // closed, it takes no later test's picture (a sticky event)
        printing.destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job24_aDraftWhosePictureIsGoneStillOpensFromTheA49Home() throws Exception {
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        // The draft's image path names gone.png in the cache, a file this test never writes.
        TattooEditorData draft = new TattooEditorData();
        draft.setName("lost rose");
        draft.setType(0);
        draft.setTimestamp(System.currentTimeMillis());
        draft.setImage(new File(app.getCacheDir(), "gone.png").getPath());
        // Room refuses the main thread
        Thread filing = new Thread(() -> LIDLDatabase.getInstance(app).tattooEditorDataDao().insert(draft));
        filing.start();
        // join() makes the draft stored before the home starts reading its list.
        filing.join();
        AppUtil.putPrefInt(app, 7, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        A49TattooHomeFragment tattooHome = (A49TattooHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The home's list loads asynchronously, so this waits up to ten seconds for the draft's
        // name to appear in the adapter.
        StandInPrinting.await(() -> {
            for (TattooEditorData d : tattooHome.templateAdapter.getData()) {
                if ("lost rose".equals(d.getName())) return true;
            }
            return false;
        }, 10000);
        // Idling binds the rows, so the draft's row has a view holder below.
        shadowOf(Looper.getMainLooper()).idle();
        int row = 0;
        while (!"lost rose".equals(tattooHome.templateAdapter.getData().get(row).getName())) row++;
        // Drains earlier started intents, so the one read after the click comes from that click.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // the row without its picture still opens its own draft in the editor
        tattooHome.templateAdapter.getRecyclerView().findViewHolderForAdapterPosition(row)
                .itemView.findViewById(R.id.tattoo_template_delete).performClick();
        // A draft whose image file is gone still starts the label page, with the draft itself in
        // the "editor" extra.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(TattooEditLabelNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("lost rose", ((TattooEditorData) open.getSerializableExtra("editor")).getName());
    }

    /** The tattoo homes say there are no works yet while their list of saved works is empty, and not over a list. */
    @Test
    public void theTattooHomesSayNoWorksYetOnlyForAnEmptyList() {
        StandInServer.startForApp();
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 7, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        A49TattooHomeFragment a49 = (A49TattooHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The C3 home is added with no container; commitNow makes it run its lifecycle at once, so
        // its views exist before the wait.
        C3TattooHomeFragment c3 = new C3TattooHomeFragment();
        home.getSupportFragmentManager().beginTransaction().add(c3, null).commitNow();
        // Both homes start with no saved works, so both hints must become visible within ten
        // seconds.
        StandInPrinting.await(() -> a49.emptyHintText.getVisibility() == View.VISIBLE
                && c3.emptyHintText.getVisibility() == View.VISIBLE, 10000);
        // One empty TattooEditorData is enough to make each list non-empty.
        List<TattooEditorData> works = Collections.singletonList(new TattooEditorData());
        a49.updateHintVisibility(works);
        c3.setHintVisible(works);
        assertEquals(View.GONE, a49.emptyHintText.getVisibility());
        assertEquals(View.GONE, c3.emptyHintText.getVisibility());
        // Once the list is non-empty, the C3 home hides its hint and shows recordText.
        assertEquals(View.VISIBLE, c3.recordText.getVisibility());
    }

    /** The outline filter (id 6), on the tattoo page and at print, draws a ring's rims dark on white, not a blurred grey copy. */
    @Test
    public void theOutlineFilterDrawsTheEdgesOfThePicture() {
        // OpenCV must be initialised before either filter path runs.
        OpenCVUtils.getInstance().initOpenCV(RuntimeEnvironment.getApplication(), null);
        Bitmap ring = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        ring.eraseColor(Color.WHITE);
        Paint pen = new Paint();
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeWidth(10);
        // The ring is centred at (100, 75) with radius 50 and a 10 px stroke, so on row 75 it
        // covers x from 145 to 155. Pixel (150, 75) lies inside the stroke and (100, 75) at the
        // empty centre; the filter must leave both white.
        new Canvas(ring).drawCircle(100, 75, 50, pen);
        TattooEditParam param = new TattooEditParam();
        // Filter id 6 is the outline filter on the page side.
        param.filterId = 6;
        TattooLayoutParams atPrint = new TattooLayoutParams();
        // At print the same filter is chosen through fontIndex 6. Zero margins keep the print
        // output in the ring's own pixel coordinates.
        atPrint.fontIndex = 6;
        atPrint.marginLeft = atPrint.marginTop = 0;
        // Both the page filter and the print filter get the same three checks.
        for (Bitmap outline : new Bitmap[] {TattooImageFilterManager.filter(ring, param), PrintHelpers.applyFilter(ring, atPrint)}) {
            assertEquals(Color.WHITE, outline.getPixel(150, 75));
            assertEquals(Color.WHITE, outline.getPixel(100, 75));
            boolean rim = false;
            for (int x = 140; x < 150; x++) {
                // A rim counts as dark if any pixel from x 140 to 149 on row 75 has a red channel
                // below 64. That span crosses the ring's inner edge at 145.
                rim |= Color.red(outline.getPixel(x, 75)) < 64;
            }
            assertTrue(rim);
        }
    }

    /** A text on the tattoo page, tapped, opens its panel, whose Bold button makes it bold and whose Skew button slants it. */
    @Test
    public void job24_theTextPanelsBoldAndSkewButtonsSetThoseStyles() throws Exception {
        TattooEditPageActivity page = pageWithPicture();
        // The text item is created in the page's context and added on top of the picture.
        ImageCanvas text = new ImageCanvas("Rose", page);
        page.frameImage.addItem(text);
        // A down then an up at the text's centre is a tap. It selects the item and opens the
        // textEditorDialog used below.
        page.frameImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, text.centerX, text.centerY, 0));
        page.frameImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, text.centerX, text.centerY, 0));
        page.textEditorDialog.textStyleView.findViewById(R.id.tv_bold).performClick();
        // Bold sets only bold; italic stays off.
        assertTrue(text.textLayer.bold && !text.textLayer.italic);
        // Skew sets italic and keeps bold; underline stays off.
        page.textEditorDialog.textStyleView.findViewById(R.id.tv_skew).performClick();
        assertTrue(text.textLayer.bold && text.textLayer.italic && !text.textLayer.underline);
    }
}
