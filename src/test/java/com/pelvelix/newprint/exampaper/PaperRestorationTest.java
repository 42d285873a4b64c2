/*
 * Robolectric tests for the exam-paper restoration screens: the full path from the A4 home menu
 * through camera, crop, cleaning and printing, plus edge detection, saving under a name, and a
 * failed clean. The main job test chains screens by hand: it reads each started intent from the
 * shadow activity, builds the next activity from it, and feeds results back with receiveResult, so
 * the order of taps and waits matters. AiTestSupport.await pumps the main looper until a condition
 * holds or ten seconds pass, and the assertions that follow it decide the outcome. The two tests
 * that crop or detect edges initialise OpenCV first.
 */
package com.pelvelix.newprint.exampaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.EditText;

import com.dorvivia.api.Api;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.image.FreeCropNewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import media.MediaStandIns;

import org.junit.Test;
import org.opencv.algorithm.OpenCVUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 21: an exam photo is cleaned through getFixImage, shown, and the cleaned page goes to the print screen. */
public class PaperRestorationTest extends MediaStandIns {

    @Test
    public void job21_photoIsCleanedShownAndPrinted() throws Exception {
        // signIn first resets any earlier sign-in, and throws an AssertionError if no token
        // results.
        AiTestSupport.signIn("13800002101");
        // the A4 home's menu opens the restoration list
        Intent toList = AiTestSupport.tapMenu(AiTestSupport.a4Home(), R.string.menu_ocr);
        assertEquals(PaperRestorationListActivity.class.getName(), toList.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        // an exam page with a few pen dots; an earlier screen of the session has loaded OpenCV
        File photo = AiTestSupport.photo("exam.jpg", 200, 300);
        // decodeFile gives an immutable bitmap, so it is copied as mutable before a Canvas can
        // draw the dots on it.
        Bitmap page = BitmapFactory.decodeFile(photo.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        Paint pen = new Paint();
        // The default Paint draws black, giving three 6 by 4 dots on the white page at x 40, 90
        // and 140, with y from 100 to 104.
        for (int i = 0; i < 3; i++) new Canvas(page).drawRect(40 + 50 * i, 100, 46 + 50 * i, 104, pen);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // This must run before the crop screen computes its handle corners.
        OpenCVUtils.getInstance().initOpenCV(app, null);

        // the list's camera button; the shot goes to the crop screen, whose handles sit on the page
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PaperRestorationListActivity list = Robolectric.buildActivity(PaperRestorationListActivity.class, toList).setup().get();
        list.viewBind.image.performClick();
        // The camera request is kept only so the crop result can be delivered as its answer; the
        // camera never runs, and the crop screen is built straight from the photo path.
        ShadowActivity.IntentForResult toCamera = shadowOf(list).getNextStartedActivityForResult();
        FreeCropNewActivity crop = Robolectric.buildActivity(FreeCropNewActivity.class,
                new Intent(app, FreeCropNewActivity.class).putExtra("path", photo.getPath())).setup().visible().get();
        // The handles count as placed once the third corner's x is non-negative; confirming
        // earlier would crop with unplaced corners.
        AiTestSupport.await(() -> crop.cropView.corners[2].x >= 0);
        crop.findViewById(R.id.tv_confirm).performClick();
        AiTestSupport.await(crop::isFinishing);
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("path"));
        // Only the proportions are checked, so 200 by 300 and 400 by 600 both pass within 0.02 of
        // 0.667.
        assertEquals(200f / 300f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
        shadowOf(list).receiveResult(toCamera.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // A one-element array lets the lambda keep the intent; each poll removes one started
        // intent, so starts of other screens are skipped until the restoration screen appears.
        Intent[] start = new Intent[1];
        AiTestSupport.await(() -> (start[0] = shadowOf(list).getNextStartedActivity()) != null
                && start[0].getComponent().getClassName().equals(PaperRestorationActivity.class.getName()));
        PaperRestorationActivity activity = Robolectric.buildActivity(PaperRestorationActivity.class, start[0]).setup().get();
        assertTrue("Back and Print carry their words", StandInPrinting.shows(activity, R.string.label_back)
                && StandInPrinting.shows(activity, R.string.label_tv_print));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The third button asks for the cleaned page, which arrives asynchronously, so the test
        // waits for its doodle view.
        activity.viewBind.thirdText.performClick();
        AiTestSupport.await(() -> activity.getChangeDoodleView() != null);
        assertNotNull("the cleaned page came back", activity.getChangeBitmap());
        assertTrue("the cleaned page is shown", activity.getChangeDoodleView().getParent() != null);

        // The second image button is the print action, and printedPage fails unless a print screen
        // starts with an existing page file.
        activity.viewBind.secondImage.performClick();
        assertTrue(AiTestSupport.printedPage(activity).length() > 0);
    }

    /** The crop handles' edge detection finds a white page on a dark desk, not a speck of dust beside it. */
    @Test
    public void job21_edgeDetectionFindsThePageNotASpeck() {
        OpenCVUtils.getInstance().initOpenCV(RuntimeEnvironment.getApplication(), null);
        // A 400 by 300 dark shot holds a white page from (80, 60) to (320, 240) and a 30 by 30
        // white speck at (10, 120), left of the page.
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF202020);
        Paint white = new Paint();
        white.setColor(0xFFFFFFFF);
        new Canvas(shot).drawRect(80, 60, 320, 240, white);
        new Canvas(shot).drawRect(10, 120, 40, 150, white);
        java.util.List<android.graphics.Point> corners = OpenCVUtils.getInstance().getBitmapPoint(shot);
        // Corner 0 must be the page's top-left and corner 2 its bottom-right, each within 3
        // pixels; corners on the speck would fail both.
        assertEquals(80, corners.get(0).x, 3);
        assertEquals(60, corners.get(0).y, 3);
        assertEquals(320, corners.get(2).x, 3);
        assertEquals(240, corners.get(2).y, 3);
    }

    /** A restored paper saved under a name becomes a Room row the restoration list shows. */
    @Test
    public void restoredPaperIsSavedUnderANameAndListed() throws Exception {
        File photo = AiTestSupport.photo("exam2.jpg", 200, 300);
        // The cleaned path and the original are the same photo, because only naming and saving are
        // under test here.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaperRestorationActivity.class)
                .putExtra("path", photo.getPath()).putExtra("original", photo.getPath());
        PaperRestorationActivity activity = Robolectric.buildActivity(PaperRestorationActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The fifth button opens the name dialog, and confirming it saves the paper and finishes
        // the screen, which the wait below depends on.
        activity.viewBind.fifthText.performClick();
        ((EditText) activity.getDialog().findViewById(R.id.input)).setText("Week 3 test");
        activity.getDialog().findViewById(R.id.ok).performClick();
        AiTestSupport.await(activity::isFinishing);

        // A fresh list activity reads the saved rows, so the first row must carry the entered
        // name.
        PaperRestorationListActivity list = Robolectric.buildActivity(PaperRestorationListActivity.class).setup().get();
        AiTestSupport.await(() -> !list.getAdapter().getData().isEmpty());
        assertEquals("Week 3 test", list.getAdapter().getData().get(0).getName());

        // the list's camera button, with the camera held, opens the camera for the next paper
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        list.viewBind.image.performClick();
        assertEquals(TakePhotosActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** With no connection the switch to the cleaned page fails; the pen then opens on the original. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aFailedCleanKeepsTheOriginalAndThePenOpens() throws Exception {
        File photo = AiTestSupport.photo("exam3.jpg", 200, 300);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaperRestorationActivity.class)
                .putExtra("path", photo.getPath()).putExtra("original", photo.getPath());
        PaperRestorationActivity activity = Robolectric.buildActivity(PaperRestorationActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String online = Api.baseUrl;
        // The base URL is pointed at an unreachable local address so the clean request cannot
        // connect; finally restores it so later tests still reach the server, even if the wait
        // throws.
        Api.baseUrl = "http://127.0.0.1:9/";
        try {
            activity.viewBind.thirdText.performClick();
            AiTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Api.baseUrl = online;
        }
        // The original doodle view is still attached after the failed clean.
        assertTrue("the original is still shown", activity.getDoodleView().getParent() != null);

        // The second text button opens the pen dialog on that original page.
        activity.viewBind.secondText.performClick();
        assertTrue("the pen dialog opens", activity.getHelper().isShowing());
    }
}
