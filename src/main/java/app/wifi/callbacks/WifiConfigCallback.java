package app.wifi.callbacks;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.pelvelix.newprint.wifi.ConfigureNetworkStartActivity;

/**
 * Answers of the Wi-Fi setup. Mode 0: the printer's reply to the SSID and password; success waits
 * for the printer's Wi-Fi report (status 101 reaches the screen as onDisconnected) and only a
 * refusal ends the setup here. Mode 1: the Wi-Fi state asked when the wait times out; 101 (online)
 * is success.
 */
public final class WifiConfigCallback implements ResultCallback<Integer> {
    private static final int WIFI_ONLINE = 101;

    public final ConfigureNetworkStartActivity activity;
    public final int mode;

    public WifiConfigCallback(ConfigureNetworkStartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Integer result) {
        if (mode == 1) {
            activity.navigateToResult(result != null && result == WIFI_ONLINE);
        }
    }

    @Override
    public void onFail() {
        activity.navigateToResult(false);
    }
}
