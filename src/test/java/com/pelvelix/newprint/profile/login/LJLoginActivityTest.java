/*
 * Builds LJLoginActivity against the server SignIn.reset starts and signs in with codes the server
 * records per phone number or email address. phoneForm prepares a screen that is waiting for its
 * code. The tests then type either the issued code or one built to differ, and check whether the
 * screen finishes, what Api.TOKEN holds and whether the server still lists a code. The email test
 * switches the form with btnLoginEmail and reuses the same send and login buttons.
 */
package com.pelvelix.newprint.profile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.stub.server.StandInServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28: phone login (the screen's first channel) with the code the server sends to the number;
 * a wrong code keeps the user on the screen, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class LJLoginActivityTest {

    @Before
    public void setUp() {
        SignIn.reset();
    }

    private LJLoginActivity phoneForm(String phone) throws InterruptedException {
        LJLoginActivity activity = Robolectric.buildActivity(LJLoginActivity.class).setup().get();
        // The agreement is ticked first. The box starts unticked because reset drops the
        // view-model factory that kept an earlier test's prefs.
        activity.ljLoginBinding().cbAgree.performClick();
        activity.ljLoginBinding().etPhone.setText(phone);
        activity.ljLoginBinding().tvSendCode.performClick();
        // Returns once the server has recorded a code, or after await's five seconds, in which
        // case lastCode stays null.
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode(phone) != null);
        return activity;
    }

    @Test
    public void phoneLoginWithTheIssuedCode() throws InterruptedException {
        String phone = "13800000001";
        LJLoginActivity activity = phoneForm(phone);
        String code = StandInServer.ACCOUNTS.lastCode(phone);
        assertNotNull("the server sent a code", code);

        activity.ljLoginBinding().etCode.setText(code);
        // The submit button's state lives in the view model's LiveData; with the agreement ticked
        // and a phone and a code typed, it reads TRUE.
        assertEquals(Boolean.TRUE, activity.viewModel.getSubmitEnabled().getValue());
        activity.ljLoginBinding().tvLogin.performClick();
        SignIn.await(activity::isFinishing);

        assertTrue("a signed-in user leaves the login screen", activity.isFinishing());
        assertTrue("the issued token is in use", !Api.TOKEN.isEmpty());
        assertNull("the code is spent", StandInServer.ACCOUNTS.lastCode(phone));
    }

    @Test
    public void wrongCodeStaysSignedOut() throws InterruptedException {
        String phone = "13800000002";
        LJLoginActivity activity = phoneForm(phone);
        String code = StandInServer.ACCOUNTS.lastCode(phone);
        // An issued 000000 gives 111111, and any other code gives 000000, so the typed code never
        // matches.
        String wrong = code.equals("000000") ? "111111" : "000000";

        activity.ljLoginBinding().etCode.setText(wrong);
        activity.ljLoginBinding().tvLogin.performClick();
        // The failure shows up as the view model's error message rather than a toast, so the wait
        // polls that LiveData.
        SignIn.await(() -> activity.viewModel.getErrorMessage().getValue() != null);

        assertEquals("wrong verification code", activity.viewModel.getErrorMessage().getValue());
        assertEquals("", Api.TOKEN);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emailLoginAfterSwitchingTheForm() throws InterruptedException {
        String email = "user28@example.com";
        LJLoginActivity activity = Robolectric.buildActivity(LJLoginActivity.class).setup().get();
        activity.ljLoginBinding().cbAgree.performClick();
        activity.ljLoginBinding().btnLoginEmail.performClick();
        // Switching the form shows llEmail, while etCode and tvSendCode serve both forms.
        assertEquals(android.view.View.VISIBLE, activity.ljLoginBinding().llEmail.getVisibility());
        activity.ljLoginBinding().etEmail.setText(email);
        activity.ljLoginBinding().tvSendCode.performClick();
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode(email) != null);

        activity.ljLoginBinding().etCode.setText(StandInServer.ACCOUNTS.lastCode(email));
        activity.ljLoginBinding().tvLogin.performClick();
        SignIn.await(activity::isFinishing);

        assertTrue("a signed-in user leaves the login screen", activity.isFinishing());
        assertNull("the code is spent", StandInServer.ACCOUNTS.lastCode(email));
        assertEquals(email, com.pelvelix.newprint.base.AppState.mProfileInfo.getEmail());
    }
}
