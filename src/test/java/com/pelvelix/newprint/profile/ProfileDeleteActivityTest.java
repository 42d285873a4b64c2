package com.pelvelix.newprint.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.profile.login.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 28: a signed-in user deletes the account; the server drops it and the app signs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDeleteActivityTest {

    @Before
    public void setUp() {
        SignIn.reset();
    }

    @Test
    public void deletingTheAccountSignsOutAndDropsItOnTheServer() throws InterruptedException {
        SignIn.phone("13800000028");
        String id = AppState.getProfileId("");

        ProfileDeleteActivity screen = Robolectric.buildActivity(ProfileDeleteActivity.class).setup().get();
        screen.findViewById(R.id.back_home_button).performClick();
        SignIn.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertFalse(AppState.isLogin);
        assertEquals("", Api.TOKEN);
        // The same number signs in again as a new account: the old one is gone.
        SignIn.phone("13800000028");
        assertTrue(AppState.isLogin);
        assertNotEquals(id, AppState.getProfileId(""));
    }
}
