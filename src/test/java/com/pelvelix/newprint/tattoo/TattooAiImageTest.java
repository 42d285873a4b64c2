package com.pelvelix.newprint.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ixvalia.IxvaLiaHelper;

import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.stub.server.StandInServer;

import dialogs.reward.IxvaLiaInsufficientDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 25: AI tattoo from text, paid by the day's free quota; without quota or stars, nothing is made. */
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

    /** The text screen as the tattoo home opens it (start(context, 0)), with a prompt, generate tapped. */
    private static TattooAiImageActivity generate(String prompt) throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TattooAiImageActivity.class)
                .putExtra("type", 0).putExtra("from", 0);
        TattooAiImageActivity activity = Robolectric.buildActivity(TattooAiImageActivity.class, start).setup().get();
        // the screen loads the day's free quota and the balance on resume
        await(() -> IxvaLiaHelper.cachedFreeInfo != null && IxvaLiaHelper.INSTANCE.getCachedBeans() >= 0);
        activity.getViewBinding().inputSecond.setText(prompt);
        activity.getViewBinding().dividerFirst.performClick();
        return activity;
    }

    @Test
    public void job25_textToTattooOnTheDailyFreeQuota() throws InterruptedException {
        SignIn.phone("13800002501");
        TattooAiImageActivity activity = generate("koi fish");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the result screen was not started", next);
        assertEquals("koi fish", next.getStringExtra("text"));

        TattooAiResultActivity result = Robolectric.buildActivity(TattooAiResultActivity.class, next).setup().get();
        await(() -> !result.getResultPath().isEmpty());
        assertTrue(result.getResultPath(), result.getResultPath().endsWith(".png"));
        assertEquals(android.view.View.VISIBLE, result.getViewBinding().contentGroup.getVisibility());
        // the picture took one of the day's three free uses (the result screen reloads the quota)
        await(() -> IxvaLiaHelper.cachedFreeInfo != null);
        assertEquals(2, IxvaLiaHelper.getFreeUsage("text_to_image").remaining);

        // the picture, downloaded, opens in the tattoo page editor
        result.getViewBinding().downloadButton.performClick();
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent editor = shadowOf(result).getNextStartedActivity();
        assertEquals(TattooEditPageActivity.class.getName(), editor.getComponent().getClassName());
        String picture = editor.getStringArrayListExtra(TattooEditPageActivity.INTENT_KEY_SELECT_IMAGE).get(0);
        assertTrue(new java.io.File(picture).length() > 0);
    }

    @Test
    public void withoutQuotaOrStarsTheInsufficientDialogShowsAndNothingIsMade() throws InterruptedException {
        SignIn.phone("13800002502");
        StandInServer.RECHARGE.aiDailyFree = 0;
        TattooAiImageActivity activity = generate("koi fish");
        await(() -> ShadowDialog.getLatestDialog() instanceof IxvaLiaInsufficientDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IxvaLiaInsufficientDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
