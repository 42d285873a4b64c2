/*
 * Drives the guest button on LoginActivity and the phone form on LoginNewActivity against the
 * server SignIn.reset starts, then checks the sign-in state they leave behind. The guest test
 * waits for the login screen to finish. It then checks the login flag, the is_tourist pref and a
 * non-empty token, and builds the inbox, expecting it to finish at once and start LJLoginActivity.
 * The phone test asks for a code, reads the one the server recorded for that number, ticks the
 * agreement and submits.
 */
package com.pelvelix.newprint.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.prefs.AppUtil;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.inbox.InboxListActivity;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Job 28: a guest signs in with the server's guest account; account screens such as the inbox
 * send a guest to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Clears the token and login state that a previous test may have left in statics and
        // prefs.
        SignIn.reset();
    }

    @Test
    public void aGuestIsSignedInButSentToLoginForTheInbox() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tourist_button).performClick();
        // await gives up silently after 200 polls, so the asserts below are what fail if sign-in
        // never ends.
        SignIn.await(login::isFinishing);

        assertTrue(AppState.isLogin);
        assertTrue(AppUtil.getPrefBoolean(login, "is_tourist"));
        assertTrue("the server's guest token is in use", !Api.TOKEN.isEmpty());

        InboxListActivity inbox = Robolectric.buildActivity(InboxListActivity.class).setup().get();
        assertTrue(inbox.isFinishing());
        Intent next = Shadows.shadowOf(inbox).getNextStartedActivity();
        assertEquals(LJLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPhoneSignsInOnceTheAgreementIsTicked() throws InterruptedException {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000028");
        login.findViewById(R.id.tv_send_code_phone).performClick();
        // The code is sent asynchronously, so this polls until the server has recorded one for
        // this number before the code is typed.
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode("13800000028") != null);
        ((TextView) login.findViewById(R.id.et_code_phone)).setText(StandInServer.ACCOUNTS.lastCode("13800000028"));
        login.findViewById(R.id.cb_service_privacy).performClick();
        login.findViewById(R.id.tv_submit_login).performClick();
        SignIn.await(() -> AppState.isLogin);
        assertTrue(AppState.isLogin);
    }
}
