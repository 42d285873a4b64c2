/*
 * Signs in by phone through SignIn, opens the profile screen and drives its child screens,
 * checking AppState and the screen's views after each server round trip. Each test signs in with
 * its own number. The email and phone tests open a child screen with the intent the profile row
 * started for a result and finish it. They then hand RESULT_OK back to the profile with
 * receiveResult so it reloads from the server. Changing a bound email or phone takes two codes:
 * one sent to the current value and confirmed with the edit button, then one sent to the new value
 * and confirmed with save.
 */
package com.pelvelix.newprint.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import android.content.Intent;
import android.widget.EditText;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 28: the profile screen edits the nickname on the server, binds and changes the email and the
 * phone number with the codes the server sends; an expired token signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoActivityTest {

    @Before
    public void setUp() {
        SignIn.reset();
    }

    @Test
    public void nicknameEditReachesTheServer() throws InterruptedException {
        SignIn.phone("13800000128");
        ProfileInfoActivity profile = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        // Tapping the nickname view shows nicknameDialog, and the input and submit views are
        // reached through that dialog.
        profile.nicknameView.performClick();
        ((EditText) profile.nicknameDialog.findViewById(R.id.input)).setText("Ada");
        profile.nicknameDialog.findViewById(R.id.submit).performClick();
        // The screen reloads the profile from the server after the edit.
        SignIn.await(() -> "Ada".equals(AppState.getNickname()));
        assertEquals("Ada", AppState.getNickname());
        assertEquals("Ada", profile.nicknameView.getText().toString());

        // the avatar, which reads Change photo, with the camera held, opens the photo picker
        assertTrue(StandInPrinting.shows(profile, R.string.word_change_photo));
        // The permission is granted before the tap, so the avatar is expected to start the picker
        // for a result straight away.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.avatar_image).performClick();
        assertNotNull(Shadows.shadowOf(profile).getNextStartedActivityForResult());
    }

    @Test
    public void anExpiredTokenSignsOut() throws InterruptedException {
        SignIn.phone("13800000228");
        // Expires the token the sign-in just stored, so the profile screen's own load during setup
        // gets the expired answer.
        StandInServer.ACCOUNTS.expire(Api.TOKEN);
        ProfileInfoActivity profile = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        SignIn.await(() -> !AppState.isLogin);
        assertFalse(AppState.isLogin);
        Intent next = Shadows.shadowOf(profile).getNextStartedActivity();
        // After the sign-out, the profile screen starts LJLoginActivity.
        assertEquals(LJLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the row's screen as the profile screen starts it. */
    private static Intent open(ProfileInfoActivity profile, android.view.View row) {
        row.performClick();
        // Callers keep the returned intent because receiveResult matches the pending request by
        // this intent.
        return Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
    }

    @Test
    public void anEmailIsBoundThenChangedWithTheCodesSent() throws InterruptedException {
        SignIn.phone("13800000328");
        ProfileInfoActivity profile = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        Intent request = open(profile, profile.emailRow);
        ProfileEmailActivity screen = Robolectric.buildActivity(ProfileEmailActivity.class, request).setup().get();
        String email = "bound328@example.com";
        screen.newEmailInput.setText(email);
        screen.sendCodeButton.performClick();
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode(email) != null);
        String code = StandInServer.ACCOUNTS.lastCode(email);

        // Picks a code that cannot match: an issued 000000 gives 111111, and any other code gives
        // 000000.
        screen.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.save_button).performClick();
        SignIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.code_error_other), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The issued code still works after the failed attempt, so a wrong try does not spend it.
        screen.codeInput.setText(code);
        screen.findViewById(R.id.save_button).performClick();
        SignIn.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        // The wait below relies on this: handing RESULT_OK back with the original request is what
        // lets the profile reload the bound email.
        Shadows.shadowOf(profile).receiveResult(request, Activity.RESULT_OK, null);
        SignIn.await(() -> email.equals(AppState.getEmail()));
        assertEquals(email, profile.emailText.getText().toString());

        // Changing it: a code to the bound address confirms it, then the new one gets its own.
        ProfileEmailActivity change = Robolectric.buildActivity(ProfileEmailActivity.class, open(profile, profile.emailRow)).setup().get();
        // No new address is typed yet, so this first code goes to the bound address.
        change.sendCodeButton.performClick();
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode(email) != null);
        change.codeInput.setText(StandInServer.ACCOUNTS.lastCode(email));
        change.findViewById(R.id.edit_button).performClick();
        // editing turns true once the bound address's code is accepted, and only then is the new
        // address typed.
        SignIn.await(() -> change.editing);
        String next = "changed328@example.com";
        change.newEmailInput.setText(next);
        change.sendCodeButton.performClick();
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode(next) != null);
        change.codeInput.setText(StandInServer.ACCOUNTS.lastCode(next));
        change.findViewById(R.id.save_button).performClick();
        SignIn.await(change::isFinishing);
        // This change is not handed back through receiveResult, so the profile is reloaded by
        // calling loadProfileInfo directly.
        profile.loadProfileInfo();
        SignIn.await(() -> next.equals(AppState.getEmail()));
        assertEquals(next, AppState.getEmail());
    }

    @Test
    public void thePhoneNumberChangesAfterTheOldOneIsConfirmed() throws InterruptedException {
        SignIn.phone("13800000428");
        ProfileInfoActivity profile = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        Intent request = open(profile, profile.phoneRow);
        ProfilePhoneActivity screen = Robolectric.buildActivity(ProfilePhoneActivity.class, request).setup().get();
        // No new number is typed yet, so the first code goes to the signed-in number, 13800000428.
        screen.sendCodeButton.performClick();
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode("13800000428") != null);
        screen.codeInput.setText(StandInServer.ACCOUNTS.lastCode("13800000428"));
        screen.findViewById(R.id.edit_button).performClick();
        SignIn.await(() -> screen.editing);
        assertTrue("the old number is confirmed", screen.editing);

        // The new number differs from the old one, so lastCode tells its code apart from the
        // first.
        String phone = "13900000428";
        screen.newPhoneInput.setText(phone);
        screen.sendCodeButton.performClick();
        SignIn.await(() -> StandInServer.ACCOUNTS.lastCode(phone) != null);
        screen.codeInput.setText(StandInServer.ACCOUNTS.lastCode(phone));
        screen.findViewById(R.id.save_button).performClick();
        SignIn.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        Shadows.shadowOf(profile).receiveResult(request, Activity.RESULT_OK, null);
        SignIn.await(() -> phone.equals(AppState.getPhonenumber()));
        assertEquals(phone, AppState.getPhonenumber());
        assertEquals(phone, profile.phoneText.getText().toString());
    }
}
