/*
 * Checks the first-run consent path under Robolectric. The splash shows an agreement dialog whose
 * agree button stores "ProtocolAgree" and, after a delay, starts WelcomeActivity. WelcomeActivity
 * sends the user to ConnectGuideActivity while "agree_privacy" is unset, and to HomeActivity once
 * it is set. The delayed starts only fire when a test moves the paused main looper's clock forward
 * with idleFor. Each test finds the dialog it presses through ShadowDialog and reads started
 * intents from the activity shadows.
 */
package com.pelvelix.newprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.pelvelix.newprint.util.Pref;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import app.prefs.AppUtil;

/** Job 1: a fresh install agrees on the splash, passes the welcome screen and lands on the connect guide. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunConsentTest {

    /**
     * Runs once for the whole class, so all three tests share one server.
     */
    @BeforeClass
    public static void server() {
        StandInServer.startForApp();
    }

    @Test
    public void agreeingOnSplashLeadsThroughWelcomeToConnectGuide() {
        // setup() runs the launch lifecycle, and the consent dialog is shown during it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A fresh install has no stored flag, so the default false comes back.
        assertFalse(Pref.getBoolean("ProtocolAgree", splash, false));

        // The most recently shown dialog; null here would mean the splash asked for no consent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The flag is checked right after the click with no looper time, so agreeing must store it
        // straight away.
        dialog.findViewById(R.id.bt_agree).performClick();
        assertTrue(Pref.getBoolean("ProtocolAgree", splash, false));

        // The splash starts the next screen only after a delay, which 1300 ms of looper time
        // covers.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Intent toWelcome = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());

        // agree_privacy is not set yet, so the welcome screen sends the user to the guide
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        // The welcome screen picks its target from this flag.
        assertFalse(AppUtil.getPrefBoolean(welcome, "agree_privacy"));
        // 1600 ms of looper time covers the welcome screen's own delay.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent toGuide = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(ConnectGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        // The welcome screen finishes itself, so back from the guide does not return to it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void guideSkipEntersHomeAndASecondLaunchSkipsBothConsents() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_agree).performClick();
        // The guide is built directly and shows its own privacy dialog on setup.
        ConnectGuideActivity guide = Robolectric.buildActivity(ConnectGuideActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_confirm).performClick();
        // Confirming stores the flag in the application's preferences, so the splash's context
        // reads it too.
        assertTrue(AppUtil.getPrefBoolean(first, "agree_privacy"));
        // Skip stands on the guide with its word and opens the device list
        TextView skip = guide.findViewById(R.id.tv_skip);
        // Checks that the label is really laid out and worded, not merely present in the tree.
        assertTrue(skip.isShown() && skip.getHeight() > 0 && skip.getText().length() > 0);
        skip.performClick();
        assertEquals(DeviceListActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // skipping the device list (back) enters home
        guide.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Counts every dialog shown so far; a consent dialog on relaunch would raise this number.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("no consent dialog on the second launch", dialogs, ShadowDialog.getShownDialogs().size());
        // With the flag stored, the splash starts the welcome screen during setup, before any
        // looper time passes.
        Intent toWelcome = Shadows.shadowOf(second).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Both flags are set now, so the welcome screen goes straight to home.
        Intent toHome = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
    }

    @Test
    public void decliningEitherConsentSavesNothing() {
        // Built before the security manager goes in, so launching is not affected by it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's decline ends the process: a security manager turns the exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            // The empty override lets every other permission check pass, including the later call
            // that removes this manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit calls checkExit first, so throwing here stops the exit and carries
                // the status along, for example "exit 0".
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_disagree).performClick();
            // Reached only if the decline click returned without trying to exit.
            fail("declining did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Runs whether or not the exit was caught, so later tests run without this manager.
            System.setSecurityManager(null);
        }
        assertFalse(Pref.getBoolean("ProtocolAgree", splash, false));

        ConnectGuideActivity guide = Robolectric.buildActivity(ConnectGuideActivity.class).setup().get();
        // Cancelling the guide's privacy dialog closes the guide.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_cancel).performClick();
        assertTrue(guide.isFinishing());
        assertFalse(AppUtil.getPrefBoolean(guide, "agree_privacy"));
    }
}
