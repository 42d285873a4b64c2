/*
 * Robolectric tests for Wi-Fi setup of a connected printer: the whole path from the model's home
 * settings to the result screen, the form's empty-name check and password eye, the volume bar's
 * tick, and a printer that never answers. A StandInPrinter records what the app sends (aiMode,
 * volume, factoryReset, wifiSsid, wifiPassword), and its flags restartOnWifi and answering shape
 * its replies. Conditions set off the main thread are polled with await and a timeout. After each
 * test the printer link is dropped.
 */
package com.pelvelix.newprint.wifi;

import static com.pelvelix.newprint.device.DeviceListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceDetailActivityTest;
import com.pelvelix.newprint.device.PrinterModels;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.AI50HomeFragment;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.wifi.view.StepSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import printer.standin.StandInPrinter;

/** Job 4: the AI mode and volume picked, the network the phone sees and the password typed reach the connected printer. */
@RunWith(RobolectricTestRunner.class)
public class ConfigureNetworkActivityTest {

    @After
    public void disconnect() {
        // The helper is a singleton, so without this a link would carry into the next test.
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job4_theChosenNetworkAndPasswordReachThePrinter() {
        // the AI50 picked in the model screen, then its printer connected: its home's settings entry
        HomeActivity aiHome = PrinterModels.homeOf("AI50");
        StandInPrinter printer = AiTestSupport.connectAi50(aiHome);
        // it joins the network and stays on the Bluetooth link, where the app asks its Wi-Fi state
        printer.restartOnWifi = false;
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and location service are both granted, along with Wi-Fi on, before
        // the form reads scan results.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // A single network, "home", at 2437 MHz with a -40 dBm signal, is what the phone sees.
        ScanResult home = new ScanResult();
        home.SSID = "home";
        home.frequency = 2437;
        home.level = -40;
        shadowOf(wifi).setScanResults(List.of(home));

        // the Wi-Fi printer's settings: its AI mode and volume go to the printer, its Wi-Fi row opens the form
        assertTrue(aiHome.getSupportFragmentManager().getFragments().get(0) instanceof AI50HomeFragment);
        aiHome.findViewById(R.id.view_setting).performClick();
        Intent open = shadowOf(aiHome).getNextStartedActivity();
        assertEquals(WifiPrintSettingActivity.class.getName(), open.getComponent().getClassName());
        WifiPrintSettingActivity setting = Robolectric.buildActivity(WifiPrintSettingActivity.class, open).setup().get();
        // Waits until the styles have loaded and the printer's volume is known, before any row is
        // tapped.
        await(() -> !setting.getStyles().isEmpty() && setting.getSelectedVolume() != null, 5000);
        setting.findViewById(R.id.view_mode).performClick();
        // Idling lets the style dialog lay out, so its list has height and children.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView styles = setting.getPresenter().binding.recyclerView;
        // the styles stand in the dialog as laid out, its close picture with its word
        assertTrue(styles.getHeight() > 0 && styles.getChildCount() > 0);
        assertTrue(StandInPrinting.shows(setting.getPresenter(), R.string.label_iv_close));
        // The first style is line art: the printer gets "line" and the mode label ends in "(Line
        // art)".
        styles.getChildAt(0).performClick();
        await(() -> "line".equals(printer.aiMode), 5000);
        await(() -> ((TextView) setting.findViewById(R.id.tv_mode)).getText().toString().endsWith("(Line art)"), 5000);
        setting.findViewById(R.id.view_volume).performClick();
        assertTrue(StandInPrinting.shows(setting.getWifiPresenter(), R.string.walka_volume_up));
        setting.getWifiPresenter().getBinding().leftIcon.performClick();
        setting.getWifiPresenter().getBinding().middleIcon.performClick();
        // After the left icon and then the middle icon, the printer's volume must settle at 5.
        await(() -> printer.volume == 5, 5000);
        // the reset row asks first: Cancel keeps the printer's settings, Confirm restores them
        setting.findViewById(R.id.view_initialize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        setting.findViewById(R.id.view_initialize).performClick();
        // Cancel sent nothing; the second dialog is open but not yet confirmed.
        assertFalse(printer.factoryReset);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> printer.factoryReset, 5000);
        setting.findViewById(R.id.view_switch_wifi).performClick();

        ConfigureNetworkActivity activity = Robolectric.buildActivity(ConfigureNetworkActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        EditText ssid = activity.findViewById(R.id.et_ssid);
        // The name field fills from the scan result asynchronously, hence the wait.
        await(() -> "home".contentEquals(ssid.getText()), 5000);
        // the list icon shows the networks the phone sees; a tap on one fills the name
        ssid.setText("");
        activity.findViewById(R.id.iv_exchange).performClick();
        assertTrue(activity.getWifiRequestHelper().isShowing());
        assertEquals(List.of("home"), activity.getWifiRequestHelper().adapter.getData());
        RecyclerView networks = activity.getWifiRequestHelper().recyclerView;
        // 1000 as a raw measure spec has mode bits zero, UNSPECIFIED with size 1000. Measuring and
        // laying out by hand makes the list create a view for row 0.
        networks.measure(1000, 1000);
        networks.layout(0, 0, 1000, 1000);
        networks.getChildAt(0).findViewById(R.id.layout_item).performClick();
        assertEquals("home", ssid.getText().toString());
        // Choosing a network both fills the name and closes the list.
        assertFalse(activity.getWifiRequestHelper().isShowing());
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        activity.findViewById(R.id.tv_confirm).performClick();

        Intent start = shadowOf(activity).getNextStartedActivity();
        assertNotNull(start);
        ConfigureNetworkStartActivity sending = Robolectric.buildActivity(ConfigureNetworkStartActivity.class, start).setup().get();
        // The send screen pushes the name and password to the printer; the wait ends once the
        // password arrives.
        await(() -> printer.wifiPassword != null, 5000);
        assertEquals("home", printer.wifiSsid);
        assertEquals("secret", printer.wifiPassword);
        // no status report comes: after 15 s the screen asks the printer, which is online
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        await(sending::isFinishing, 5000);
        Intent result = shadowOf(sending).getNextStartedActivity();
        assertEquals(ConfigureNetworkResultActivity.class.getName(), result.getComponent().getClassName());
        // 1 marks a printer on the Wi-Fi; the failing test below expects 0.
        assertEquals(1, result.getIntExtra("result", -1));
        // the result screen says the printer is on the Wi-Fi, and Confirm leaves it
        ConfigureNetworkResultActivity done = Robolectric.buildActivity(ConfigureNetworkResultActivity.class, result).setup().visible().get();
        assertTrue(StandInPrinting.shows(done, R.string.label_tv_result));
        done.findViewById(R.id.tv_confirm).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void theFormNeedsANetworkAndItsEyeShowsThePassword() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Built without extras or scan results, so the name stays empty.
        ConfigureNetworkActivity activity = Robolectric.buildActivity(ConfigureNetworkActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.et_password);
        password.setText("secret");
        activity.findViewById(R.id.tv_confirm).performClick();
        // Confirm with an empty name neither moves on nor closes; it only toasts the empty-name
        // message.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.wifi_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // masked until the eye is tapped
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        activity.findViewById(R.id.iv_hide).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        activity.findViewById(R.id.iv_hide).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        assertFalse(activity.isFinishing());
    }

    /** The volume bar of a printer with two volume steps draws its tick up to the full height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTwoStepVolumeBarDrawsItsTick() {
        StepSeekBar bar = new StepSeekBar(RuntimeEnvironment.getApplication());
        bar.setStepCount(2);
        // Width is fixed at 300 px; height is left unspecified, so the bar chooses its own.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        // The tick path is read after a full draw into a bitmap of the bar's own size.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF tick = new RectF();
        bar.tickPath.computeBounds(tick, true);
        // Half a pixel of tolerance allows for float bounds.
        assertEquals(bar.maxTickHeight, tick.height(), 0.5f);
    }

    @Test
    public void aPrinterThatDoesNotAnswerFailsTheSetup() {
        StandInPrinter printer = DeviceDetailActivityTest.connected();
        // The printer stays linked but sends no replies.
        printer.answering = false;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConfigureNetworkStartActivity.class)
                .putExtra("wifi", "home").putExtra("password", "secret");
        ConfigureNetworkStartActivity sending = Robolectric.buildActivity(ConfigureNetworkStartActivity.class, start).setup().get();
        // Up to 15 s of real time for the send screen to give up and finish.
        await(sending::isFinishing, 15000);
        assertEquals(0, shadowOf(sending).getNextStartedActivity().getIntExtra("result", -1));
    }
}
