/*
 * Text input listener for the tattoo print screen that ignores the entered text, opens the device
 * list, and then dismisses the disconnect dialog if one exists.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;

public final class TattooPrintTextInputListener implements OnTextInputListener {
    public final TattooPrintNewActivity activity;

    public TattooPrintTextInputListener(TattooPrintNewActivity tattooPrintNewActivity) {
        this.activity = tattooPrintNewActivity;
    }

    @Override
    public void onTextInput(String text) {
        TattooPrintNewActivity tattooPrintNewActivity = this.activity;
        tattooPrintNewActivity.startActivity(DeviceListActivity.class);
        // The null check lets this run even when no disconnect dialog was created.
        if (tattooPrintNewActivity.disconnectDialog != null) {
            tattooPrintNewActivity.disconnectDialog.dismiss();
        }
    }
}
