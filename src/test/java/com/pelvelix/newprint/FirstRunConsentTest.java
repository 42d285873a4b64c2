package com.pelvelix.newprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.pelvelix.newprint.stub.server.StandInServer;
import com.pelvelix.newprint.util.Pref;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.prefs.AppUtil;

/** Job 1: a fresh install agrees on the splash, passes the welcome screen and lands on the connect guide. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunConsentTest {

    @BeforeClass
    public static void server() {
        StandInServer.startForApp();
    }

    @Test
    public void agreeingOnSplashLeadsThroughWelcomeToConnectGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(Pref.getBoolean("ProtocolAgree", splash, false));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.bt_agree).performClick();
        assertTrue(Pref.getBoolean("ProtocolAgree", splash, false));

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Intent toWelcome = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());

        // agree_privacy is not set yet, so the welcome screen sends the user to the guide
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        assertFalse(AppUtil.getPrefBoolean(welcome, "agree_privacy"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent toGuide = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(ConnectGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
