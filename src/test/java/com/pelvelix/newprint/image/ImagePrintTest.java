package com.pelvelix.newprint.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import media.MediaStandIns;

/** Job 6: a picture picked on the image screen is printed: the print screen gets its page file. */
public class ImagePrintTest extends MediaStandIns {

    @Test
    public void job6_pickedPhotoGoesToThePrintScreen() throws Exception {
        StandInServer.startForApp();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(500, 700, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageHomeActivity activity = Robolectric.buildActivity(ImageHomeActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowActivity screen = shadowOf(activity);
        // no picture came with the intent: the photo picker was asked; the test answers it
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", pick);
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.bitmap);

        // cut to 3:4
        activity.findViewById(R.id.tv_crop).performClick();
        ShadowActivity.IntentForResult toCrop = null;
        long wait = System.currentTimeMillis() + 10000;
        while (toCrop == null && System.currentTimeMillis() < wait) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            toCrop = screen.getNextStartedActivityForResult();
        }
        FreeCropActivity crop = Robolectric.buildActivity(FreeCropActivity.class, toCrop.intent).setup().get();
        crop.findViewById(R.id.tv_ratio_34).performClick();
        crop.findViewById(R.id.iv_sure).performClick();
        StandInPrinting.await(crop::isFinishing, 10000);
        screen.receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // the image screen now holds the 3:4 cut
        StandInPrinting.await(() -> Math.abs(activity.bitmap.getWidth() / (float) activity.bitmap.getHeight() - 0.75f) < 0.01f, 10000);

        activity.findViewById(R.id.iv_print).performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = screen.getNextStartedActivity();
        }
        assertNotNull("the print screen was not started", next);
        String name = next.getComponent().getClassName();
        assertTrue(name, name.endsWith("print.CommonPrintActivity") || name.endsWith("print.PrintActivity"));
        File[] pages = new File(CachePathProvider.instance.getPrintDir()).listFiles();
        assertEquals(1, pages.length);
        assertTrue(pages[0].length() > 0);
        BitmapFactory.Options page = new BitmapFactory.Options();
        page.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pages[0].getPath(), page);
        assertEquals("the page takes the cut's 3:4 shape", 0.75f, page.outWidth / (float) page.outHeight, 0.01f);
    }

    @Test
    public void backingOutOfThePickerClosesTheImageScreen() {
        StandInServer.startForApp();
        ImageHomeActivity activity = Robolectric.buildActivity(ImageHomeActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowActivity screen = shadowOf(activity);

        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
    }
}
