/*
 * Drives SettingActivity's rows and checks what they leave in AppState, prefs and the file system.
 * The model test fakes PrinterModelActivity's answer with receiveResult. It checks the saved
 * model, the row's text, the saved category and that settings finishes, then uses the same
 * activity to clear its external cache. The logout test signs in by phone first, then checks that
 * the session is gone from the static token, AppState and prefs. The last test reaches the web
 * help page from the home's Me tab, under native graphics at a fixed screen size.
 */
package com.pelvelix.newprint.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorvivia.api.bean.DeviceMachine;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 32: the settings screen saves the printer model picked from its device row and empties the
 * cache from its clear-cache row; job 28: its logout ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        SignIn.reset();
    }

    @Test
    public void thePickedPrinterModelIsSaved() throws java.io.IOException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.device_name).performClick();
        Intent pick = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(com.pelvelix.newprint.device.PrinterModelActivity.class.getName(), pick.getComponent().getClassName());

        // What the model screen answers when a model is tapped.
        DeviceMachine model = new DeviceMachine();
        model.setName("P31");
        model.setPrinterCategorys(2);
        // The model travels under the machine extra, and its category 2 is what the prefs check
        // below expects.
        Shadows.shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("machine", model));

        assertEquals(model.getName(), AppState.getSelectedMachine().getName());
        assertEquals(model.getName(), settings.deviceNameTextView.getText().toString());
        assertEquals(2, app.prefs.AppUtil.getPrefInt(settings, 0, "printer_category_value"));
        // Robolectric's finish only marks the activity as finishing, so the clear-cache row below
        // can still be tapped.
        assertTrue(settings.isFinishing());

        // A file created in the external cache gives the clear-cache row something to delete.
        java.io.File cached = new java.io.File(settings.getExternalCacheDir(), "page.png");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.clear_cache).performClick();
        assertFalse("the clear-cache row empties the cache", cached.exists());
    }

    @Test
    public void loggingOutEndsTheSession() throws InterruptedException {
        // Signs in first so that logout has a token and a login flag to clear.
        SignIn.phone("13800000032");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_logout).performClick();
        SignIn.await(settings::isFinishing);

        assertTrue(settings.isFinishing());
        assertFalse(AppState.isLogin);
        assertEquals("", com.dorvivia.api.Api.TOKEN);
        assertEquals("", app.prefs.AppUtil.getPrefString(settings, null, "token", null));
    }

    /** From the Me tab, the customer-service row opens the help page without the text list's words. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void theCustomerServicePageShowsOnlyItsOwnWords() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The last page of the pager, at index scanResults.size() - 1, holds the settings row
        // tapped below.
        home.viewPager.setCurrentItem(home.scanResults.size() - 1, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Drains the intents the home started on its own, so the next one read is the help page's.
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // drops what the home itself started
        }
        home.findViewById(R.id.settings).performClick();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // visible() attaches the window, so the page is laid out at the configured 360dp by 640dp
        // before its words are checked.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().visible().get();
        assertTrue(StandInPrinting.shows(page, R.string.label_back));
        assertFalse(StandInPrinting.shows(page, R.string.text_list_add));
    }
}
