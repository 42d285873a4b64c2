package app.wifi.callbacks;

import android.content.Intent;
import android.provider.Settings;

import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity;

/**
 * Confirming the location prompt opens the system location settings; the Wi-Fi list is scanned
 * again when the user comes back (awaitingLocationSettings).
 */
public final class LocationDialogListener implements OnTextInputListener {
    public final ConfigureNetworkActivity activity;

    public LocationDialogListener(ConfigureNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextInput(String text) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
