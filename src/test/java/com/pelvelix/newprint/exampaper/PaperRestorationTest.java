package com.pelvelix.newprint.exampaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TakePhotosActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: an exam photo is cleaned through getFixImage, shown, and the cleaned page goes to the print screen. */
@RunWith(RobolectricTestRunner.class)
public class PaperRestorationTest {

    @Test
    public void job21_photoIsCleanedShownAndPrinted() throws Exception {
        AiTestSupport.signIn("13800002101");
        // the A4 home's menu opens the restoration list
        Intent list = AiTestSupport.tapMenu(AiTestSupport.a4Home(), R.string.menu_ocr);
        assertEquals(PaperRestorationListActivity.class.getName(), list.getComponent().getClassName());
        File photo = AiTestSupport.photo("exam.jpg", 200, 300);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaperRestorationActivity.class)
                .putExtra("path", photo.getPath()).putExtra("original", photo.getPath());
        PaperRestorationActivity activity = Robolectric.buildActivity(PaperRestorationActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.viewBind.thirdText.performClick();
        AiTestSupport.await(() -> activity.getChangeDoodleView() != null);
        assertNotNull("the cleaned page came back", activity.getChangeBitmap());
        assertTrue("the cleaned page is shown", activity.getChangeDoodleView().getParent() != null);

        activity.viewBind.secondImage.performClick();
        assertTrue(AiTestSupport.printedPage(activity).length() > 0);
    }

    /** A restored paper saved under a name becomes a Room row the restoration list shows. */
    @Test
    public void restoredPaperIsSavedUnderANameAndListed() throws Exception {
        File photo = AiTestSupport.photo("exam2.jpg", 200, 300);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaperRestorationActivity.class)
                .putExtra("path", photo.getPath()).putExtra("original", photo.getPath());
        PaperRestorationActivity activity = Robolectric.buildActivity(PaperRestorationActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.viewBind.fifthText.performClick();
        ((EditText) activity.getDialog().findViewById(R.id.input)).setText("Week 3 test");
        activity.getDialog().findViewById(R.id.ok).performClick();
        AiTestSupport.await(activity::isFinishing);

        PaperRestorationListActivity list = Robolectric.buildActivity(PaperRestorationListActivity.class).setup().get();
        AiTestSupport.await(() -> !list.getAdapter().getData().isEmpty());
        assertEquals("Week 3 test", list.getAdapter().getData().get(0).getName());

        // the list's camera button, with the camera held, opens the camera for the next paper
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        list.viewBind.image.performClick();
        assertEquals(TakePhotosActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
