package com.pelvelix.newprint.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 28: the profile screen edits the nickname on the server; an expired token signs out. */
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
        profile.nicknameView.performClick();
        ((EditText) profile.nicknameDialog.findViewById(R.id.input)).setText("Ada");
        profile.nicknameDialog.findViewById(R.id.submit).performClick();
        // The screen reloads the profile from the server after the edit.
        SignIn.await(() -> "Ada".equals(AppState.getNickname()));
        assertEquals("Ada", AppState.getNickname());
        assertEquals("Ada", profile.nicknameView.getText().toString());
    }

    @Test
    public void anExpiredTokenSignsOut() throws InterruptedException {
        SignIn.phone("13800000228");
        StandInServer.ACCOUNTS.expire(Api.TOKEN);
        ProfileInfoActivity profile = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        SignIn.await(() -> !AppState.isLogin);
        assertFalse(AppState.isLogin);
        Intent next = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(LJLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
