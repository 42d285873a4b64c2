package com.pelvelix.newprint.exampaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;


import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceDetailActivityTest;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.device.PrinterModels;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.NewA4HomeFragment;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.setting.SettingActivity;
import app.prefs.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import printer.standin.StandInPrinter;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the AI-part job tests share: the stand-in server, a phone sign-in through the login screen, waiting. */
public final class AiTestSupport {

    private AiTestSupport() {
    }

    /** Starts the stand-in server and signs a fresh phone number in through LJLoginActivity. */
    public static void signIn(String phone) {
        SignIn.reset();
        try {
            SignIn.phone(phone);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // the login view model must not leak its Application into the next test either
        SignIn.forgetViewModelFactory();
        if (Api.TOKEN.isEmpty()) {
            throw new AssertionError("sign-in failed");
        }
    }

    /** A plain JPEG photo of the given size in the app's cache, as the camera or picker hands one on. */
    public static File photo(String name, int width, int height) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(page).drawColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** A photo of two lines of text, Milk 2L over Best before 12.01, as a JPEG in the cache. */
    public static File linesPhoto(String name) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap page = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setTextSize(48f);
        new Canvas(page).drawText("Milk 2L", 60, 120, ink);
        new Canvas(page).drawText("Best before 12.01", 60, 200, ink);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /**
     * Taps an editor's Text from photo (its voice bar's button), agrees to the prompt and answers
     * the picker and the crop screen with the photo.
     */
    public static void textFromPhoto(Activity editor, File photo) {
        while (shadowOf(editor).getNextStartedActivityForResult() != null
                | shadowOf(editor).getNextStartedActivity() != null) {
            // drops what was started before
        }
        editor.findViewById(R.id.control_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", photo.getPath()));
    }

    /** Waits for the print screen the activity starts and answers the page file it is handed. */
    public static File printedPage(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null || !next[0].getComponent().getClassName().matches(".*print\\.(Common)?PrintActivity")) {
            throw new AssertionError("no print screen: " + next[0]);
        }
        for (String key : next[0].getExtras().keySet()) {
            Object value = next[0].getExtras().get(key);
            Object path = value instanceof List && !((List<?>) value).isEmpty() ? ((List<?>) value).get(0) : value;
            if (path instanceof String && new File((String) path).isFile()) {
                return new File((String) path);
            }
        }
        throw new AssertionError("the print screen got no page file: " + next[0].getExtras());
    }

    /** The home of the A4 model picked in the model screen, as the next start shows it (with the AI config it fetched). */
    public static NewA4HomeFragment a4Home() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PrinterModels.pick(settings, "A4");
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> !AppUtil.getPrefString(RuntimeEnvironment.getApplication(), null, "ai_menu_printer", "").isEmpty());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // what the homes asked of the system on start (Bluetooth, settings) is not the job's
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return (NewA4HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    /** Connects the AI50 stand-in printer to the AI50 home from the device list its connect entry opens (which loads the custom printers' names). */
    public static StandInPrinter connectAi50(HomeActivity home) {
        PrinterModels.dropStarted(home);
        home.findViewById(R.id.tv_connect_now).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        if (list == null || !DeviceListActivity.class.getName().equals(list.getComponent().getClassName())) {
            throw new AssertionError("no device list: " + list);
        }
        Robolectric.buildActivity(DeviceListActivity.class, list).setup();
        StandInPrinter printer = DeviceDetailActivityTest.connected("AI50_5A3C");
        // the model picked before already stands: wait for the one the server names for this printer
        await(() -> AppUtil.getPrefString(home, null, "printer_customer_info_key", null) != null);
        PrinterModels.dropStarted(home);
        return printer;
    }

    /** Taps the A4 menu's row titled title; the screen it opens. */
    public static Intent tapMenu(NewA4HomeFragment home, int title) {
        return tapMenu(home, home.menuRecyclerView, title);
    }

    /** Taps the row titled title of a home's menu grid; the screen it opens, if any. */
    public static Intent tapMenu(Fragment home, RecyclerView menu, int title) {
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (home.getString(title).contentEquals(((TextView) row.findViewById(R.id.tv_text)).getText())) {
                row.findViewById(R.id.clayout_content).performClick();
                return shadowOf(home.requireActivity()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu row " + home.getString(title));
    }

    /** Runs the main looper until done holds or 10 s pass. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
