package com.pelvelix.newprint.profile.login;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.stub.server.StandInServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the account part's tests share: a fresh start against the stand-in server, and sign-in. */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Points the app at the stand-in server, signed out. The view-model factory is dropped first
     * (see forgetViewModelFactory), with the signed-in user App keeps in statics and prefs.
     */
    public static void reset() {
        forgetViewModelFactory();
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        Api.TOKEN = "";
        AppState.clearLoginState(RuntimeEnvironment.getApplication());
    }

    /**
     * The view-model factory keeps the first test's Application in a static, so an AndroidViewModel
     * made later in this JVM would read that test's prefs (the login screen's agreement already
     * ticked).
     */
    public static void forgetViewModelFactory() {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds (or five seconds pass). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in by phone on the login screen with the code the server sent. */
    public static LJLoginActivity phone(String phone) throws InterruptedException {
        LJLoginActivity login = Robolectric.buildActivity(LJLoginActivity.class).setup().get();
        // The agreement stays ticked from an earlier sign-in in the same test.
        if (!Boolean.TRUE.equals(login.viewModel.getAgreeChecked().getValue())) {
            login.ljLoginBinding().cbAgree.performClick();
        }
        login.ljLoginBinding().etPhone.setText(phone);
        login.ljLoginBinding().tvSendCode.performClick();
        await(() -> StandInServer.ACCOUNTS.lastCode(phone) != null);
        login.ljLoginBinding().etCode.setText(StandInServer.ACCOUNTS.lastCode(phone));
        login.ljLoginBinding().tvLogin.performClick();
        await(() -> login.isFinishing() && AppState.mProfileInfo != null);
        return login;
    }
}
