/*
 * Routes a home-screen click on AI50CustomizedHomeFragment by a kind fixed at construction. Kind 0
 * and the default branch both send the user to DeviceListActivity when Helpers.isReady() is false.
 * Otherwise kind 0 opens ConfigureNetworkActivity and the default branch opens
 * WifiPrintSettingActivity. Kind 1 records an image-print click and shows a usage tip when the
 * needed permissions are missing. It then asks the fragment to check those permissions, with a
 * HomeImageCallback of kind 2 as the callback.
 */
package app.home.callbacks;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.analytics.TrackEvent;
import app.generated.Helpers;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.home.paper.AI50CustomizedHomeFragment;
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity;
import com.pelvelix.newprint.wifi.WifiPrintSettingActivity;


import java.util.Arrays;

public final class HomeClickListener implements View.OnClickListener {


    /**
     * Fixed per instance, so one listener always runs the same branch of onClick.
     */
    public final int kind;

    public final AI50CustomizedHomeFragment fragment;


    public HomeClickListener(AI50CustomizedHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        final AI50CustomizedHomeFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int $stable = AI50CustomizedHomeFragment.$stable;
                // When Helpers.isReady() is false the method returns after opening the device
                // list, so the network screen is not opened as well.
                if (!Helpers.isReady()) {
                    fragment.navigateTo(DeviceListActivity.class);
                    return;
                }

                fragment.navigateTo(ConfigureNetworkActivity.class);
                return;
            }

            case 1: {
                int $stable1 = AI50CustomizedHomeFragment.$stable;
                fragment.recordPageEvent(TrackEvent.clk_home_img_print, null);
                boolean withPhoto = true;
                // Below API 33 (TIRAMISU) both camera and external-storage read are needed; from
                // API 33 on only camera is requested.
                String[] strArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    strArr = new String[]{Manifest.permission.CAMERA};
                }
                String[] permissions = (String[]) Arrays.copyOf(strArr, strArr.length);
                // withPhoto stays true only when every requested permission is already granted.
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.activity, permissions)) {
                    withPhoto = false;
                }
                // Explain the permission use before asking when it is not yet granted
                if (!withPhoto){
                    fragment.showPermissionUsageTip(R.string.permission_usage_for_photo_and_camera);
                }

                // The permission check runs whether or not the tip was shown, and
                // HomeImageCallback receives its result.
                fragment.checkPermissions(new HomeImageCallback(fragment, 2), Arrays.copyOf(strArr, strArr.length));
                return;
            }

            // Any kind other than 0 or 1, for example 2 or -1, takes this branch.
            default: {
                int $stable = AI50CustomizedHomeFragment.$stable;
                if (!Helpers.isReady()) {
                    fragment.navigateTo(DeviceListActivity.class);
                    return;
                }

                fragment.navigateTo(WifiPrintSettingActivity.class);
                return;
            }
        }
    }
}
