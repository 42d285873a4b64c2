/*
 * Runs the OCR path from the home page to the editor. A drawn label photo is JPEG-encoded into
 * PictureCameraShadow, and the camera screen is launched through the home fragment's callback. The
 * camera takes the photo, then the test waits for the crop screen and confirms it. Robolectric
 * does not hand results between activities the test builds itself, so each result is passed back
 * by hand to the camera and then to home. The test then waits for home to open EditorActivity with
 * the read text and checks that the text appears on the screen. The second test feeds an empty
 * scan result and expects only a toast.
 */
package com.pelvelix.newprint.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.HomeFragment;
import com.pelvelix.newprint.image.FreeCropNewActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import app.dispatch3.HomeFragmentCallback;
import app.prefs.AppUtil;

import media.MediaStandIns;

/** Job 7: a photographed label is cropped, read by OCR and opened in the editor as text. */
public class OcrPhotoTest extends MediaStandIns {

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job7_photoIsReadIntoTheEditor() throws Exception {
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        // Registers camera 0 so that the camera screen finds a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // a white 3:4 label with two lines of text on it, on a dark table
        Bitmap shot = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        // The label, from 60,80 to 540,720, is 480x640 and so exactly 3:4, the ratio asserted
        // after cropping.
        shot.eraseColor(Color.DKGRAY);
        Canvas photo = new Canvas(shot);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.WHITE);
        photo.drawRect(60f, 80f, 540f, 720f, ink);
        ink.setColor(Color.BLACK);
        ink.setTextSize(48f);
        photo.drawText("Milk 2L", 100f, 300f, ink);
        photo.drawText("Best before 12.01", 100f, 400f, ink);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // A static field that takePicture hands to the JPEG callback.
        PictureCameraShadow.picture = jpeg.toByteArray();

        // Category 1 is stored before home is built; the cast below relies on home's first
        // fragment being a HomeFragment.
        AppUtil.putPrefInt(app, 1, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // the OCR entry of the home page: the camera screen with crop and straightening
        TakePhotosActivity.launch(home, true, true, new HomeFragmentCallback(fragment, 3));
        ShadowActivity homeShadow = shadowOf(home);
        // Kept so that the camera's result can be routed back to home later.
        ShadowActivity.IntentForResult toCamera = homeShadow.getNextStartedActivityForResult();

        TakePhotosActivity camera = Robolectric.buildActivity(TakePhotosActivity.class, toCamera.intent).setup().get();
        // The fake holder never creates a surface by itself; calling each registered callback
        // starts the preview as a device would.
        for (SurfaceHolder.Callback callback : shadowOf(camera.cameraPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(camera.cameraPreview.getHolder());
        }
        camera.findViewById(R.id.iv_take_photo).performClick();
        ShadowActivity cameraShadow = shadowOf(camera);
        ShadowActivity.IntentForResult toCrop = null;
        // A 10 s wall-clock deadline; each pass moves looper time forward 100 ms and sleeps 20 ms
        // so background threads can post back.
        long end = System.currentTimeMillis() + 10000;
        while (toCrop == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            toCrop = cameraShadow.getNextStartedActivityForResult();
        }
        assertNotNull("the crop screen was not opened", toCrop);

        FreeCropNewActivity crop = Robolectric.buildActivity(FreeCropNewActivity.class, toCrop.intent).setup().visible().get();
        // the edge finder finds no page edge on the plain shot and puts the handles on its corners
        end = System.currentTimeMillis() + 10000;
        // Waits while the third corner's x is still negative, which the test treats as handles not
        // yet placed.
        while (crop.cropView.corners[2].x < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        crop.findViewById(R.id.tv_confirm).performClick();
        end = System.currentTimeMillis() + 10000;
        // Finishing means the crop screen has set its result.
        while (!crop.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("path"));
        // Expects 0.75 ± 0.02; for example, 480x640 gives 0.75.
        assertEquals(3f / 4f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
        // Calls the camera's onActivityResult with the crop screen's code and data.
        cameraShadow.receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        homeShadow.receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Intent editor = null;
        end = System.currentTimeMillis() + 10000;
        // Pops and skips any intents that are not the editor until it appears or time runs out.
        while ((editor == null || !editor.getComponent().getClassName().equals(EditorActivity.class.getName()))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            editor = homeShadow.getNextStartedActivity();
        }
        assertNotNull("the editor was not opened", editor);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The two lines read from the label, joined by a newline.
        assertEquals("Milk 2L\nBest before 12.01", editor.getStringExtra("textContent"));
        // the editor puts the text read on its page
        EditorActivity page = Robolectric.buildActivity(EditorActivity.class, editor).setup().visible().get();
        // The editor fills its panel asynchronously, so the test waits for text.
        StandInPrinting.await(() -> page.editPanel.getText().length() > 0, 10000);
        assertEquals("Milk 2L\nBest before 12.01", page.editPanel.getText().toString());
        // on the phone's screen the first line stands in the panel, below the title bar
        Bitmap screen = StandInPrinting.screen(page);
        Rect first = new Rect();
        page.editPanel.getGlobalVisibleRect(first);
        // Narrows the panel's rectangle to its first text line: from below the top padding down to
        // the layout's first line bottom.
        first.top += page.editPanel.getTotalPaddingTop();
        first.bottom = first.top + page.editPanel.getLayout().getLineBottom(0);
        int drawn = 0;
        for (int y = first.top; y < first.bottom; y++) {
            for (int x = first.left; x < first.right; x++) {
                // A pixel whose red is below 128 counts as ink; the white panel gives 0, black
                // text 1.
                drawn += Color.red(screen.getPixel(x, y)) < 128 ? 1 : 0;
            }
        }
        assertTrue("the first line is drawn in the panel", drawn > 0);
    }

    @Test
    public void nothingReadOnThePhotoOpensNoEditor() {
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.putPrefInt(app, 1, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Drops what home started by itself, so only starts caused by the callback are seen.
        shadowOf(home).clearNextStartedActivities();

        // An empty scan result through callback id 4.
        new HomeFragmentCallback(fragment, 4).onScanResult("");
        // Runs whatever the callback posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(app.getString(R.string.image_scan_invalid_content), ShadowToast.getTextOfLatestToast());
    }
}
