/*
 * Gates the app behind the privacy agreement stored as the "agree_privacy" preference, and leads
 * the user from enabling Bluetooth through the location permission check to the device list. The
 * agreement is checked in initData, on back, in onResume and again inside enterHome, so
 * HomeActivity is only started once the preference is true. Permission work can resume: a flag set
 * from the hint dialog lets onResume re-run checkBluetoothAndLocation when the user returns with
 * the permissions granted. Results of the Bluetooth request, the permission check, the device list
 * and the agreement dialog each come back through their own ConnectGuideCallback instance.
 */
package com.pelvelix.newprint

import android.content.Intent
import android.graphics.Color
import android.os.Build
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityConnectGuideBinding
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.dialog.AgreementDialog
import com.pelvelix.newprint.dialog.ConnectHintDialog
import com.pelvelix.newprint.dialog.PermissionType
import com.pelvelix.newprint.home.HomeActivity
import app.prefs.AppUtil
import app.generated.ConnectGuideCallback
import app.generated.ConnectGuideClickListener
import app.generated.Helpers
import app.generated.SwitchAction
import app.util2.AppUtils

/**
 * Onboarding screen that keeps the user away from [HomeActivity] until the privacy agreement is
 * accepted, and guides the user through Bluetooth, permissions and the device list.
 */
class ConnectGuideActivity : InitActivity() {

  companion object {
    @JvmStatic
    fun showDialog(activity: ConnectGuideActivity, type: PermissionType) {
      // Does nothing while the dialog is already showing, so a second call cannot change its type
      // mid-display; otherwise the one cached dialog is reused rather than a new one built.
      if (activity.connectDialog == null || !activity.connectDialog!!.isShowing()) {
        var dialog = activity.connectDialog
        if (dialog == null) {
          dialog = ConnectHintDialog(activity)
          // Cancel only closes the dialog; confirm opens this app's settings page and marks the
          // screen as waiting, so onResume re-checks the permissions.
          dialog.hintMessageHolder = SwitchAction(activity, 0)
          activity.connectDialog = dialog
        }
        // The type must be set before updateHintText so the text matches the requested permission
        // kind.
        dialog.connectMode = type
        dialog.updateHintText()
        dialog.show()
      }
    }
  }

  lateinit var binding: ActivityConnectGuideBinding
  @JvmField var address: String? = null
  /**
   * Set while the user is away in system settings; onResume clears it once the needed permissions
   * are present.
   */
  @JvmField var waitingForPermission = false
  @JvmField var privacyDialog: AgreementDialog? = null
  @JvmField var connectDialog: ConnectHintDialog? = null
  override fun resolveStatusBarInsetColor(): Int {
    return Color.parseColor("#EFF4FD")
  }

  override fun resolveNavigationBarInsetColor(): Int {
    return Color.parseColor("#EFF4FD")
  }

  /**
   * Paints the status and navigation bars the same light color that the two inset-color overrides
   * above return.
   */
  override fun setStatusBar() {
    setStatusBarColor(Color.parseColor("#EFF4FD"), true)
    val parseColor = Color.parseColor("#EFF4FD")
    getWindow().setNavigationBarColor(parseColor)
  }

  override fun shouldApplyStatusBarInsets(): Boolean {
    return true
  }

  override fun getBindingLayoutId(): Int {
    return R.layout.activity_connect_guide
  }

  override fun initData() {
    if (!AppUtil.getPrefBoolean(this,"agree_privacy")) {
      showPrivacyDialog()
    }
  }

  override fun initListener() {
  }

  override fun initView() {
    val connectGuide  = getViewBind() as ActivityConnectGuideBinding
    binding = connectGuide
    val layout: ActivityConnectGuideBinding = connectGuide
    AppUtils.setThrottledClickListener(layout.primaryText, ConnectGuideClickListener(this, 0))
    AppUtils.setThrottledClickListener(layout.secondaryText, ConnectGuideClickListener(this, 1))
  }

  /**
   * Back never just pops the screen: after agreement it goes home, before agreement it closes the
   * activity, and both branches return true.
   */
  override fun onBackPressedCompat(): Boolean {
    if (AppUtil.getPrefBoolean(this, "agree_privacy")) {
      this.enterHome()
    } else {
      this.finish()
    }
    return true
  }

  override fun onResume() {
    super.onResume()
    // The permission branch takes priority over the home check. On Android 12 (S) and later only
    // the Bluetooth permissions are checked here, not location. The flag is cleared before
    // continuing so a later resume does not run the check twice.
    if (this.waitingForPermission && this.isHasBluePermissions() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(this, *LOCATION_PERMISSION))) {
      this.waitingForPermission = false
      this.checkBluetoothAndLocation()
    } else if (AppUtil.getPrefBoolean(this, "agree_privacy") && Helpers.isReady()) {
      this.enterHome()
    }
  }
  fun checkBluetoothAndLocation() {
    // With Bluetooth on, control moves to the location permission check; otherwise the system
    // enable-Bluetooth prompt is launched and its result comes back through the callback.
    if (this.isBluetoothEnabled()) {
      this.hasLocationPermissions(ConnectGuideCallback(this, 3))
      return
    }
    try {
      startActivityForResult(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), ConnectGuideCallback(this, 0))
    } catch (e: Exception) {
      this.showToast(e.message)
    }
  }
  fun enterHome() {
    // Repeats the agreement check so every path into HomeActivity is gated, whichever caller
    // reaches it.
    if (!AppUtil.getPrefBoolean(this, "agree_privacy")) {
      this.showPrivacyDialog()
      return
    }
    val mainIntent = Intent(this, HomeActivity::class.java)
    this.startActivity(mainIntent)
    // Zero transitions after both startActivity and finish suppress the opening and the closing
    // animation, so the switch looks instant.
    this.overridePendingTransition(0, 0)
    this.finish()
    this.overridePendingTransition(0, 0)
  }
  fun openDeviceList(showModel: Boolean) {
    val listIntent = Intent(this, DeviceListActivity::class.java)
    listIntent.putExtra("isShowModel", showModel)
    listIntent.putExtra("from_connect_guide", true)
    startActivityForResult(listIntent, ConnectGuideCallback(this, 4))
    this.overridePendingTransition(0, 0)
  }
  fun showPrivacyDialog() {
    // Unlike the hint dialog, a fresh AgreementDialog is built on each call when none is showing,
    // and it replaces the cached reference.
    if (this.privacyDialog == null || !this.privacyDialog!!.isShowing()) {
      var dialog = AgreementDialog(this, R.style.CommonDialog_BottomSheet)
      dialog.agreementDialogListener = ConnectGuideCallback(this, 5)
      this.privacyDialog = dialog
      dialog.show()
    }
  }
}
