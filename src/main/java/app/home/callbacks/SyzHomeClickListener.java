/*
 * Routes a click on SYZAI50HomeFragment by a kind fixed at construction. Kind 0 and the default
 * branch both fall back to DeviceListActivity when Helpers.isReady() is false. Otherwise kind 0
 * opens ConfigureNetworkActivity and the default branch opens WifiPrintSettingActivity. Kind 1
 * records an edit click and opens EditortListActivity without the readiness check.
 */
package app.home.callbacks;

import android.view.View;

import app.analytics.TrackEvent;

import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.editor.EditortListActivity;
import com.pelvelix.newprint.home.paper.SYZAI50HomeFragment;
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity;
import com.pelvelix.newprint.wifi.WifiPrintSettingActivity;

import app.generated.Helpers;

public final class SyzHomeClickListener implements View.OnClickListener {
    public final int kind;


    public final SYZAI50HomeFragment fragment;


    public SyzHomeClickListener(SYZAI50HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        final SYZAI50HomeFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                SYZAI50HomeFragment.Companion companion = SYZAI50HomeFragment.Companion;
                if (!Helpers.isReady()) {
                    fragment.navigateTo(DeviceListActivity.class);
                    return;
                }

                fragment.navigateTo(ConfigureNetworkActivity.class);
                return;
            }

            case 1: {
                SYZAI50HomeFragment.Companion companion = SYZAI50HomeFragment.Companion;
                // The event is recorded before the editor list starts.
                fragment.recordPageEvent(TrackEvent.clk_home_edit_scrip, null);
                // Passes the fragment's activity field with the literal arguments 2 and 0.
                EditortListActivity.start(fragment.activity, 2, 0);
                return;
            }
            // Any kind other than 0 or 1 takes this branch.
            default: {
                SYZAI50HomeFragment.Companion companion = SYZAI50HomeFragment.Companion;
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
