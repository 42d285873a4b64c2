/*
 * Handles a click on the connect guide screen according to the type fixed at construction. Type 0
 * heads toward Bluetooth connection, and any other type calls openDeviceList with true. Each
 * branch first reads the agree_privacy preference and shows the privacy dialog while it is false,
 * so neither action runs until it is set.
 */
package app.generated;

import android.view.View;

import app.prefs.AppUtil;

import com.pelvelix.newprint.ConnectGuideActivity;

public final class ConnectGuideClickListener implements View.OnClickListener {
  public final int type;
  public final ConnectGuideActivity activity;

  public ConnectGuideClickListener(ConnectGuideActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ConnectGuideActivity connectGuideActivity = this.activity;
    switch (this.type) {
      case 0:
        {
          int i = ConnectGuideActivity.$stable;
          // The privacy agreement must be accepted before Bluetooth is used
          if (!AppUtil.getPrefBoolean(connectGuideActivity, "agree_privacy")) {
            connectGuideActivity.showPrivacyDialog();
          } else if (connectGuideActivity.isHasBluePermissions()) {
            connectGuideActivity.checkBluetoothAndLocation();
          } else {
            connectGuideActivity.hasBluePermissions(new ConnectGuideCallback(connectGuideActivity, 2));
          }
          return;
        }
      default:
        {
          int i = ConnectGuideActivity.$stable;
          if (!AppUtil.getPrefBoolean(connectGuideActivity, "agree_privacy")) {
            connectGuideActivity.showPrivacyDialog();
          } else {
            connectGuideActivity.openDeviceList(true);
          }
          return;
        }
    }
  }
}
