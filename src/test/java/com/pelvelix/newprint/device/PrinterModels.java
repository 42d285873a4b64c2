package com.pelvelix.newprint.device;

import static com.pelvelix.newprint.device.DeviceListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dorvivia.api.Api;
import com.dorvivia.common.base.BaseActivity;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.setting.SettingActivity;
import com.pelvelix.newprint.stub.server.StandInServer;

import app.prefs.AppUtil;

import org.robolectric.Robolectric;

import java.util.List;

/** The printer model screen as a user works it from the settings' device row: type a name, tap the model. */
public final class PrinterModels {

    /** Picks the server's model named name for the settings screen, which then closes. */
    public static void pick(SettingActivity settings, String name) {
        settings.findViewById(R.id.device_name).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrinterModelActivity.class.getName(), open.getComponent().getClassName());
        PrinterModelActivity screen = Robolectric.buildActivity(PrinterModelActivity.class, open).setup().visible().get();
        ViewGroup compose = screen.findViewById(R.id.compose_view);
        RootForTest root = (RootForTest) compose.getChildAt(0);
        await(() -> !screen.getModelListState().getValue().isEmpty()
                && find(root.getSemanticsOwner().getRootSemanticsNode(), null) != null, 8000);
        // the search field narrows the list to the name, so its row is on screen
        SemanticsNode search = find(root.getSemanticsOwner().getRootSemanticsNode(), null);
        search.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(name, List.of()));
        await(() -> find(root.getSemanticsOwner().getRootSemanticsNode(), name) != null, 5000);
        find(root.getSemanticsOwner().getRootSemanticsNode(), name).getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        await(screen::isFinishing, 5000);
        shadowOf(settings).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The home of the model picked in the model screen, once its granted first-start request has loaded the server's models. */
    public static HomeActivity homeOf(String model) {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        pick(Robolectric.buildActivity(SettingActivity.class).setup().get(), model);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onRequestPermissionsResult(BaseActivity.REQUEST_CODE, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_GRANTED});
        await(() -> AppUtil.getPrefString(home, null, "printer_model_list", null) != null, 10000);
        return home;
    }

    /** Drops what a home asked of the system on start (Bluetooth and the like), which is not the job's. */
    public static void dropStarted(Activity home) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The tappable node showing text, or with text null the text field. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        if (text == null && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) {
            return node;
        }
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && shown != null && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            for (AnnotatedString s : shown) {
                if (text.equals(s.getText())) return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }
}
