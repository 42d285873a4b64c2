package com.pelvelix.newprint.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.JsonUtils;
import app.ixvalia.IxvaLiaHelper;
import app.prefs.AppUtil;

import com.dorvivia.api.bean.DeviceMachine;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.NewTattooHomeFragment;
import com.pelvelix.newprint.home.paper.C50TattooFragment;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.recharge.IxvaLiaActivity;
import com.pelvelix.newprint.recharge.IxvaLiaActivityTest;
import com.pelvelix.newprint.room.entity.TattooAiSaveData;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.tencent.mm.opensdk.openapi.StandInWeChat;

import dialogs.reward.IxvaLiaConsumeDialog;
import dialogs.reward.IxvaLiaInsufficientDialog;
import printer.standin.StandInPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 25: AI tattoo from text or a sketch, paid by the day's free quota; without quota or stars, nothing is made. */
@RunWith(RobolectricTestRunner.class)
public class TattooAiImageTest {

    @Before
    public void setUp() {
        SignIn.reset();
        // the credit caches outlive a test
        IxvaLiaHelper.cachedFreeInfo = null;
        IxvaLiaHelper.INSTANCE.setCachedBeans(-1);
    }

    @After
    public void restoreQuota() {
        StandInServer.RECHARGE.aiDailyFree = 3;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The text screen as the tattoo home opens it (start(context, 0)), once it has loaded. */
    private static TattooAiImageActivity open() throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TattooAiImageActivity.class)
                .putExtra("type", 0).putExtra("from", 0);
        TattooAiImageActivity activity = Robolectric.buildActivity(TattooAiImageActivity.class, start).setup().get();
        // the screen loads the day's free quota and the balance on resume
        await(() -> IxvaLiaHelper.cachedFreeInfo != null && IxvaLiaHelper.INSTANCE.getCachedBeans() >= 0);
        return activity;
    }

    /** Whether the w-by-h box at (x0, y0) of the screen holds a pixel darker than the given red. */
    private static boolean darkIn(Bitmap screen, int x0, int y0, int w, int h, int below) {
        for (int y = y0; y < y0 + h; y++) {
            for (int x = x0; x < x0 + w; x++) {
                if (android.graphics.Color.red(screen.getPixel(x, y)) < below) return true;
            }
        }
        return false;
    }

    /** The text screen with a prompt, generate tapped. */
    private static TattooAiImageActivity generate(TattooAiImageActivity activity, String prompt) {
        activity.getViewBinding().inputSecond.setText(prompt);
        activity.findViewById(R.id.view_generate_now).performClick();
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job25_textToTattooOnTheDailyFreeQuota() throws InterruptedException {
        SignIn.phone("13800002501");
        StandInPrinter printer = StandInPrinting.connect();
        TattooAiImageActivity activity = open();
        // the pictures that act carry their words: the gallery, voice input; the quota leaves the tabs' words alone
        assertTrue(StandInPrinting.shows(activity, R.string.label_view_gallery) && StandInPrinting.shows(activity, R.string.voice_speak)
                && StandInPrinting.shows(activity, R.string.label_tv_proportion) && StandInPrinting.shows(activity, R.string.label_tv_sketch_to_image));
        // one input at a time: the text box; Sketch to image shows the sketch's box and pad in its place
        assertTrue(activity.findViewById(R.id.et_tattoo_ai).isShown() && !activity.findViewById(R.id.graffiti_view).isShown());
        activity.findViewById(R.id.tv_sketch_to_image).performClick();
        assertTrue(activity.findViewById(R.id.et_sketch_to_image).isShown() && activity.findViewById(R.id.graffiti_view).isShown()
                && !activity.findViewById(R.id.et_tattoo_ai).isShown());
        // the pad shows where to draw (its frame and hint; it stood white on white) and a finger's stroke shows on it
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View pad = activity.findViewById(R.id.graffiti_view);
        int[] padAt = new int[2];
        pad.getLocationInWindow(padAt);
        assertTrue(padAt[1] + 120 < pad.getRootView().getHeight() && StandInPrinting.shows(activity, R.string.aiscreens_draw_here));
        assertTrue(darkIn(StandInPrinting.screen(activity), padAt[0], padAt[1] + pad.getHeight() / 2, 2, 1, 240));
        android.view.View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, padAt[0] + 40, padAt[1] + 40, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, padAt[0] + 200, padAt[1] + 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(darkIn(StandInPrinting.screen(activity), padAt[0] + 100, padAt[1] + 50, 60, 40, 100));
        activity.findViewById(R.id.tv_tattoo_ai).performClick();
        // Proportion shows the proportions in place of the styles, and the second (3:4) is tapped
        activity.findViewById(R.id.tv_proportion).performClick();
        assertTrue(activity.findViewById(R.id.rv_proportion).isShown() && !activity.findViewById(R.id.rv_style).isShown());
        await(() -> activity.getProportionAdapter().getData().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // the proportions stand side by side, each as wide as its frame, so 3:4 shows in the window beside 1:1
        android.view.View second = activity.getProportionAdapter().getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        int[] at = new int[2];
        second.getLocationInWindow(at);
        assertTrue(second.isShown() && at[0] > 0 && at[0] + second.getWidth() <= second.getRootView().getWidth());
        assertEquals("3:4", ((TextView) second.findViewById(R.id.tv_size)).getText().toString());
        second.findViewById(R.id.clayout_item).performClick();
        generate(activity, "koi fish");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the result screen was not started", next);
        assertEquals("koi fish", next.getStringExtra("text"));
        assertEquals("3:4", next.getStringExtra("proportion"));

        ActivityController<TattooAiResultActivity> opening = Robolectric.buildActivity(TattooAiResultActivity.class, next).create();
        TattooAiResultActivity result = opening.get();
        // Regenerate tapped while the picture is drawn (its answer not yet taken) says so (it said Save
        // failed) and asks for no second one
        result.findViewById(R.id.view_regenerate).performClick();
        assertEquals(result.getString(R.string.ai_generating_wait), ShadowToast.getTextOfLatestToast());
        opening.start().postCreate(null).resume().visible();
        await(() -> !result.getResultPath().isEmpty());
        assertTrue(result.getResultPath(), result.getResultPath().endsWith(".png"));
        assertEquals(android.view.View.VISIBLE, result.getViewBinding().contentGroup.getVisibility());
        // the picture shows across the window, inside it
        ImageView shown = result.getViewBinding().photoImage;
        assertTrue(shown.getWidth() >= 300 && StandInPrinting.inWindow(shown));
        // the picture took one of the day's three free uses (the result screen reloads the quota)
        await(() -> IxvaLiaHelper.cachedFreeInfo != null && IxvaLiaHelper.getFreeUsage("text_to_image").remaining == 2);
        assertEquals(2, IxvaLiaHelper.getFreeUsage("text_to_image").remaining);
        assertTrue(StandInPrinting.shows(result, R.string.label_back) && StandInPrinting.shows(result, R.string.label_tv_edit)
                && StandInPrinting.shows(result, R.string.label_tv_print) && StandInPrinting.shows(result, R.string.label_tv_download));

        // Edit: the picture, downloaded, opens in the tattoo page editor
        result.findViewById(R.id.tv_edit).performClick();
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent editor = shadowOf(result).getNextStartedActivity();
        assertEquals(TattooEditPageActivity.class.getName(), editor.getComponent().getClassName());
        String picture = editor.getStringArrayListExtra(TattooEditPageActivity.INTENT_KEY_SELECT_IMAGE).get(0);
        assertTrue(new java.io.File(picture).length() > 0);

        // Download saves it to the phone's Downloads
        result.findViewById(R.id.tv_download).performClick();
        java.io.File saved = new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), new java.io.File(picture).getName());
        await(() -> saved.length() > 0);
        assertTrue(saved.length() > 0);

        // Print prints the picture: the page's ink stands where the picture's is
        result.findViewById(R.id.tv_print).performClick();
        Intent print = StandInPrinting.nextStarted(result, 10000);
        Bitmap page = StandInPrinting.printOn(print, printer, 1).get(0).toBitmap();
        assertTrue(StandInPrinting.printsPicture(page, BitmapFactory.decodeFile(print.getStringExtra("image")), 200));

        // Favorites keeps the picture in the gallery, which Gallery opens, its Back and title with their words
        result.findViewById(R.id.tv_favorites).performClick();
        await(() -> result.getString(R.string.tattoo_save_success).equals(ShadowToast.getTextOfLatestToast()));
        result.findViewById(R.id.view_gallery).performClick();
        TattooGalleryActivity gallery = Robolectric.buildActivity(TattooGalleryActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        await(() -> gallery.galleryAdapter.getData().size() == 1);
        assertEquals(result.getResultPath(), ((TattooAiSaveData) gallery.galleryAdapter.getData().get(0)).getPath());
        assertTrue(StandInPrinting.shows(gallery, R.string.label_back) && StandInPrinting.shows(gallery, R.string.label_view_gallery));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job25_sketchToTattoo() throws InterruptedException {
        SignIn.phone("13800002503");
        // the home's draw entry: a stroke on the pad, a prompt, generate
        TattooGraffitiToImgActivity sketching = Robolectric.buildActivity(TattooGraffitiToImgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the tools carry their words, and Back and Generate stand in the window
        assertTrue(StandInPrinting.shows(sketching, R.string.label_iv_back) && StandInPrinting.shows(sketching, R.string.aiscreens_undo)
                && StandInPrinting.shows(sketching, R.string.label_tv_paint) && StandInPrinting.shows(sketching, R.string.label_tv_eraser)
                && StandInPrinting.shows(sketching, R.string.label_tv_style) && StandInPrinting.shows(sketching, R.string.aiscreens_brush_6)
                && StandInPrinting.shows(sketching, R.string.label_layout_select_img) && StandInPrinting.shows(sketching, R.string.label_generator));
        assertTrue(StandInPrinting.inWindow(sketching.findViewById(R.id.iv_back)) && StandInPrinting.inWindow(sketching.findViewById(R.id.generator)));
        sketching.graffitiView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sketching.graffitiView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
        sketching.promptEdit.setText("koi fish");
        sketching.findViewById(R.id.generator).performClick();
        await(() -> shadowOf(sketching).peekNextStartedActivity() != null);

        // the sketch is uploaded, drawn by the server and polled until done
        TattooGraffitiImgActivity drawing = Robolectric.buildActivity(TattooGraffitiImgActivity.class,
                shadowOf(sketching).getNextStartedActivity()).setup().get();
        await(() -> drawing.resultUrl != null);
        assertNotNull("no picture came back", drawing.resultUrl);

        // the server's picture, downloaded, opens in the label editor
        drawing.styleView.performClick();
        await(() -> shadowOf(drawing).peekNextStartedActivity() != null);
        Intent editor = shadowOf(drawing).getNextStartedActivity();
        assertEquals(TattooEditLabelNewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(512, BitmapFactory.decodeFile(editor.getStringExtra("path")).getWidth());
    }

    @Test
    public void withoutQuotaOrStarsTheInsufficientDialogShowsAndNothingIsMade() throws InterruptedException {
        SignIn.phone("13800002502");
        StandInServer.RECHARGE.aiDailyFree = 0;
        TattooAiImageActivity activity = generate(open(), "koi fish");
        await(() -> ShadowDialog.getLatestDialog() instanceof IxvaLiaInsufficientDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IxvaLiaInsufficientDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the shown dialog says so and its button closes it
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.lucky_star_insufficient_message, Math.max(0, IxvaLiaHelper.INSTANCE.getCachedBeans())),
                ((TextView) dialog.findViewById(R.id.tv_go_recharge)).getText().toString());
        dialog.findViewById(R.id.tv_remaining).performClick();
        assertFalse(dialog.isShowing());
    }

    /** With the day's free uses spent, stars bought pay for the picture once the shown dialog's OK is tapped. */
    @Test
    public void starsPayOnceTheFreeQuotaIsSpent() throws InterruptedException {
        SignIn.phone("13800002505");
        IxvaLiaActivity shop = Robolectric.buildActivity(IxvaLiaActivity.class).setup().get();
        await(() -> shop.getProductAdapter().getData().size() == 3);
        shop.ixvaLiaBinding().drawButton.performClick();
        StandInWeChat.payNextOrder();
        IxvaLiaActivityTest.pay(shop);
        StandInServer.RECHARGE.aiDailyFree = 0;

        TattooAiImageActivity activity = generate(open(), "koi fish");
        await(() -> ShadowDialog.getLatestDialog() instanceof IxvaLiaConsumeDialog);
        IxvaLiaConsumeDialog dialog = (IxvaLiaConsumeDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.lucky_star_consume_price, dialog.getCount()),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TattooAiResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job25_photoGeneratorOpensOnItsAnimation() throws InterruptedException {
        SignIn.phone("13800002504");
        // the tattoo home (category 4): its cut-out (row 3, state 0) and line-art (row 4, state 1) rows tapped
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 4, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewTattooHomeFragment tattooHome = (NewTattooHomeFragment) home.scanResults.get(0);
        for (int state = 0; state < 2; state++) {
            int type = 3 + state;
            int position = 0;
            while (tattooHome.getAdapter().getItem(position).getType() != type) {
                position++;
            }
            android.view.View row = tattooHome.viewBind.recyclerList.findViewHolderForAdapterPosition(position).itemView;
            String word = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            while (shadowOf(home).getNextStartedActivity() != null) {
            }
            row.findViewById(R.id.ll_menu_content).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(TattooAiPhotoGeneratorActivity.class.getName(), opened.getComponent().getClassName());
            TattooAiPhotoGeneratorActivity screen = Robolectric.buildActivity(TattooAiPhotoGeneratorActivity.class, opened).setup().get();
            // the row's word names the tool the screen's title does (line art's row read "AI tattoo design")
            String title = screen.getViewBinding().titleText.getText().toString();
            assertTrue(word + " / " + title, word.toLowerCase().endsWith(title.toLowerCase()));
            await(() -> screen.getViewBinding().loadingAnimation.getComposition() != null);
            assertNotNull(screen.getViewBinding().loadingAnimation.getComposition());
            // the title names the tool (it read the day's quota) and the tip asks for a photo (it said the
            // picture was being cut out); the quota has its own line; Back, Gallery and Generate stand in the window
            TextView quota = screen.findViewById(R.id.tv_daily_free);
            StandInPrinting.await(() -> quota.isShown(), 30000);
            assertEquals(screen.getString(R.string.recharge_free_quota_used, 0, 3), quota.getText().toString());
            // the stand-in's free period has one day left (it read '1 days left'); Lucky stars shows the balance (it stayed blank)
            assertEquals("1 day left", ((TextView) screen.findViewById(R.id.tv_remain)).getText().toString());
            TextView stars = screen.findViewById(R.id.tv_lucky_star_value);
            StandInPrinting.await(() -> stars.getText().toString().matches("\\d+"), 30000);
            assertTrue(stars.isShown() && stars.getText().toString().matches("\\d+"));
            assertTrue(StandInPrinting.shows(screen, state == 0 ? R.string.feature_cutout : R.string.feature_line_art)
                    && StandInPrinting.shows(screen, state == 0 ? R.string.ai_generator_hint : R.string.ai_generator_line_art_hint)
                    && StandInPrinting.shows(screen, R.string.label_back) && StandInPrinting.shows(screen, R.string.label_view_gallery));
            android.view.View generate = screen.findViewById(R.id.tv_cost);
            assertTrue(generate.isShown() && StandInPrinting.inWindow(generate) && StandInPrinting.inWindow(screen.findViewById(R.id.iv_back)));
            // Keep background is offered with line art only
            assertEquals(state == 1, StandInPrinting.shows(screen, R.string.label_tv_keep_background));
        }
    }

    /** The switchable-paper printer's tattoo home: its rows are called what they open. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job25_theC50TattooHomeRowsNameWhatTheyOpen() throws InterruptedException {
        SignIn.phone("13800002506");
        AppState.setMachine(RuntimeEnvironment.getApplication(), JsonUtils.fromJson("{\"name\":\"C50\",\"printerCategorys\":1,"
                + "\"menuConfig\":{\"support_change_paper_type\":true,\"default_paper_type\":\"tattoo\"},"
                + "\"paperConfig\":{\"supportPaperTypes\":[\"tattoo\"]}}", DeviceMachine.class));
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 1, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        C50TattooFragment tattooHome = (C50TattooFragment) home.scanResults.get(0);
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        // the second large button opens line art, and says so (it read "History album" and opened the cut-out)
        android.view.View lineArt = tattooHome.requireView().findViewById(R.id.ll_ink_painting);
        String word = ((TextView) lineArt.findViewById(R.id.tv_title)).getText().toString();
        lineArt.performClick();
        TattooAiPhotoGeneratorActivity screen = Robolectric.buildActivity(TattooAiPhotoGeneratorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        String title = screen.getViewBinding().titleText.getText().toString();
        assertTrue(word + " / " + title, word.toLowerCase().endsWith(title.toLowerCase()));
        // the grid's last row opens the drafts, under the drafts' own title (it read "Saved designs")
        androidx.recyclerview.widget.RecyclerView grid = tattooHome.requireView().findViewById(R.id.rv_background_menu);
        android.view.View drafts = grid.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(home.getString(R.string.main_tatto_new_home_item6), ((TextView) drafts.findViewById(R.id.tv_title)).getText().toString());
        drafts.findViewById(R.id.tattoo_icon_img).performClick();
        TattooDraftFolderActivity folder = Robolectric.buildActivity(TattooDraftFolderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(StandInPrinting.shows(folder, R.string.main_tatto_new_home_item6));
    }
}
