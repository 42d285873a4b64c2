/*
 * Handles taps on three AI50HomeFragment controls, with kind choosing which one. Kinds 0 and 2
 * first check Helpers.isReady and open the device list when it is false; otherwise they open the
 * network setup or the Wi-Fi print settings. Kind 1 records an analytics event and requests camera
 * access, plus storage on older platforms. An AI50HomeCallback of kind 2 receives the outcome.
 */
package app.dispatch3;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.analytics.TrackEvent;
import app.generated.Helpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.home.fragment.AI50HomeFragment;
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity;
import com.pelvelix.newprint.wifi.WifiPrintSettingActivity;

import java.util.Arrays;

public final class AI50ClickListener implements View.OnClickListener {

    /**
     * 0 selects network setup, 1 selects image printing, and any other value selects Wi-Fi print
     * settings.
     */
    public final int kind;

    public final AI50HomeFragment fragment;

    public AI50ClickListener(AI50HomeFragment ai50HomeFragment, int kind) {
        this.kind = kind;
        this.fragment = ai50HomeFragment;
    }

    @Override
    public final void onClick(View view) {
        AI50HomeFragment ai50HomeFragment = fragment;
        switch (kind) {
            case 0:
                int i = AI50HomeFragment.$stable;
                // When Helpers.isReady returns false, the device list opens instead of network
                // setup.
                if (!Helpers.isReady()) {
                    ai50HomeFragment.navigateTo(DeviceListActivity.class);
                    return;
                } else {
                    ai50HomeFragment.navigateTo(ConfigureNetworkActivity.class);
                    return;
                }
            case 1:
                int i2 = AI50HomeFragment.$stable;
                // The click is recorded before any permission check, so it is counted even when
                // access is refused.
                ai50HomeFragment.recordPageEvent(TrackEvent.clk_home_img_print, null);
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                // On API 33+ only the camera permission is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                }
                // Arrays.copyOf gives the check its own copy of the array. checkPermissions then
                // gets a second, separate copy.
                String[] copyOf = Arrays.copyOf(permissions, permissions.length);
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(ai50HomeFragment.context, copyOf)) {
                    // The usage tip appears only when some permission is missing, but
                    // checkPermissions still runs on every tap. It is left to report both the
                    // granted and the missing case.
                    ai50HomeFragment.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan);
                }
                ai50HomeFragment.checkPermissions(new AI50HomeCallback(ai50HomeFragment, 2), Arrays.copyOf(permissions, permissions.length));
                return;
            default:
                int i3 = AI50HomeFragment.$stable;
                // Same device-list fallback as kind 0, but a ready state opens the Wi-Fi print
                // settings.
                if (!Helpers.isReady()) {
                    ai50HomeFragment.navigateTo(DeviceListActivity.class);
                    return;
                } else {
                    ai50HomeFragment.navigateTo(WifiPrintSettingActivity.class);
                    return;
                }
        }
    }
}
