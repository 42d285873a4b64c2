/*
 * Checks the daily sign-in screen and the once-a-day print report. The first test signs in, opens
 * the sign-in screen from the profile tab and asks its Flutter channel for the auth token. It then
 * prints one page through the common print screen, waits for the report timestamp in the prefs,
 * and confirms that a further report call adds nothing. The second test shows that another user's
 * stored window does not hold back this user's report, and that after sign-out no timestamp is
 * written. Both read the server's TaskArea counts and the app's prefs directly.
 */
package com.pelvelix.newprint.flutter.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.DeviceMachine;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.stub.server.TaskArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.JsonUtils;
import app.prefs.AppUtil;
import app.report.DailyPrintReporter;
import io.flutter.plugin.common.MethodChannel;
import printer.standin.StandInPrinter;

/**
 * Job 34: a signed-in user opens the daily sign-in from the profile tab; a day's print, here through the
 * common print screen, is reported once.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFlutterActivityTest {

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, idling the main looper each time so posted
     * work runs. It fails with timed out if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Signs in through the login screen with the code the server sends to the phone. */
    private static void signIn(String phone) throws Exception {
        SignIn.reset();
        // The login screen finishing is taken as the sign-in having completed.
        assertTrue("timed out", SignIn.phone(phone).isFinishing());
    }

    @Test
    public void job34_signInOpensFromProfileAndADaysPrintIsReported() throws Exception {
        signIn("13800000034");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selects the tab at index 2, whose fragment holds the entry tapped below; the profile-id
        // wait makes sure the profile has loaded first.
        home.tabLayout.selectTab(home.tabLayout.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> !AppState.getProfileId("").isEmpty());
        ((Fragment) home.scanResults.get(2)).requireView().findViewById(R.id.info_body_content).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInFlutterActivity.class.getName(), open.getComponent().getClassName());
        SignInFlutterActivity signIn = Robolectric.buildActivity(SignInFlutterActivity.class, open).setup().get();
        // The one-element array lets the anonymous Result store the token. error and
        // notImplemented leave it null, which then fails the equality check.
        Object[] token = {null};
        signIn.getFlutterEngine().getDartExecutor().callFromDart("com.cyvonor/label_editor", "getAuthToken", null,
            new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    token[0] = result;
                }

                @Override
                public void error(String code, String message, Object details) {
                }

                @Override
                public void notImplemented() {
                }
            });
        assertEquals(AppState.mToken, token[0]);

        String user = AppState.getProfileId("");
        // Baseline: no print is counted for this user before the print below.
        assertEquals(0, TaskArea.TASKS.printsToday(user).size());
        // a page printed through the common print screen, as the roll printer's model chooses it
        AppState.setMachine(signIn, JsonUtils.fromJson("{\"name\":\"T210\",\"printerCategorys\":1,\"menuConfig\":"
            + "{\"default_paper_type\":\"roll\",\"print_preview_style\":\"common\"},\"paperConfig\":{\"supportPaperTypes\":[\"roll\"],"
            + "\"paperWidthSize\":\"48\"}}", DeviceMachine.class));
        StandInPrinter printer = StandInPrinting.connect();
        // A plain activity acts as the starter, so the print screen's intent can be read from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPrintActivity.start(host, PrintType.IMAGE, StandInPrinting.pageFiles(1), 0, null, null, null, null, 2, 0, null, null);
        CommonPrintActivity print = Robolectric.buildActivity(CommonPrintActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The one-second idle lets the print screen prepare before print is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print.findViewById(R.id.iv_print).performClick();
        // Waits up to 15 seconds until the printer holds one page and the print button is enabled
        // again, meaning the job has ended.
        StandInPrinting.await(() -> printer.pages.size() == 1 && print.findViewById(R.id.iv_print).isEnabled(), 15000);
        // Disconnects so the printer link does not carry into later tests.
        PrinterHelper.getInstance().disconnectLuck();
        // A positive daily_print_reset_at is taken as the report having gone out.
        await(() -> AppUtil.getPrefs(signIn, null).getLong("daily_print_reset_at", 0L) > 0);
        assertEquals(1, TaskArea.TASKS.printsToday(user).size());
        // the day's task is done: a second print the same day is not reported again
        DailyPrintReporter.reportDailyPrintIfNeeded();
        // A fixed 200 ms sleep followed by an idle gives any report time to reach the server
        // before the count is checked as unchanged.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, TaskArea.TASKS.printsToday(user).size());
    }

    @Test
    public void aDaysWindowHoldsOnlyForItsUserAndSignedOutPrintsGoUnreported() throws Exception {
        signIn("13800000035");
        Context app = RuntimeEnvironment.getApplication();
        // a window another user completed today does not hold this user's report back
        AppUtil.putPrefString(app, null, "daily_print_reset_user", "someone else");
        // The window ends 3,600,000 ms, one hour, from now, so it would still be open if it
        // belonged to this user.
        AppUtil.getPrefs(app, null).edit().putLong("daily_print_reset_at", System.currentTimeMillis() + 3_600_000).commit();
        DailyPrintReporter.reportDailyPrintIfNeeded();
        // The report went out once the stored user becomes this user's resolved id.
        await(() -> AppUtil.getPrefString(app, null, "daily_print_reset_user", "").equals(DailyPrintReporter.resolveUserId()));

        // With the login cleared and the timestamp removed, a report call must leave
        // daily_print_reset_at at its default of 0.
        AppState.clearLoginState(app);
        AppUtil.removePref(app, "daily_print_reset_at");
        DailyPrintReporter.reportDailyPrintIfNeeded();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, AppUtil.getPrefs(app, null).getLong("daily_print_reset_at", 0L));
    }
}
