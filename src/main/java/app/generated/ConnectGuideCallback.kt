/*
 * Routes the connect guide's permission, activity-result and privacy-article callbacks back into
 * ConnectGuideActivity, with the integer mode picking the branch. Mode 2 treats permission results
 * as Bluetooth ones. Mode 0 handles the return from the Bluetooth-enable screen and then chains a
 * new instance with mode 3 into the location-permission check. Other modes open the device list or
 * enter home. The article callbacks store the fetched address on the activity, so only the first
 * agreement click goes to the server.
 */
package app.generated

import android.content.Intent
import android.os.Build
import app.result.ActivityResultListener
import app.list.PermissionAction
import com.pelvelix.newprint.ConnectGuideActivity
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.dialog.PermissionType
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.Category
import app.prefs.AppUtil
import com.dorvivia.api.ApiHelper
import com.pelvelix.newprint.R

public class ConnectGuideCallback(
  @JvmField val activity: ConnectGuideActivity,
  @JvmField val mode: Int,
) : ActivityResultListener, OnResultCallback<List<Category>>, PermissionAction {
  private fun handleIntent(intent: Intent?) {
  }

  /**
   * A denial shows a dialog about the missing permission: Bluetooth for mode 2, location for any
   * other mode.
   */
  public override fun onDenied(perms: List<String>) {
    when (mode) {
      2 -> ConnectGuideActivity.showDialog(activity, PermissionType.BLUETOOTH)
      else -> ConnectGuideActivity.showDialog(activity, PermissionType.LOCATION)
    }
  }

  public override fun onGranted(perms: List<String>) {
    when (mode) {
      2 -> {
        // Even inside the grant callback the Bluetooth permissions are checked again; only when
        // they are held does the activity go on to check that Bluetooth and location are switched
        // on.
        if (!activity.isHasBluePermissions()) {
          ConnectGuideActivity.showDialog(activity, PermissionType.BLUETOOTH)
        } else {
          activity.checkBluetoothAndLocation()
        }
      }
      else -> {
        // From API level S on, the Bluetooth permissions alone are enough; below it the location
        // permissions are also required. For example, on API 30 with Bluetooth granted but
        // location not, this is false and the location dialog is shown.
        if ((if (!activity.isHasBluePermissions()) false else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) true else com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(activity, *InitActivity.LOCATION_PERMISSION))) {
          activity.openDeviceList(false)
        } else {
          val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PermissionType.BLUETOOTH
              else PermissionType.LOCATION
          ConnectGuideActivity.showDialog(activity, type)
        }
      }
    }
  }

  /**
   * Only the loading dialog is closed; address stays unset, so the next agreement click asks the
   * server again.
   */
  public override fun onError(code: Int, msg: String) {
    activity.dismissLoadingDialog()
  }

  public override fun onResult(code: Int, results: List<Category>?) {
    activity.dismissLoadingDialog()
    // Null or empty results close the dialog and open nothing. Otherwise only the first category's
    // web address is used, and storing it lets onAgreementClick open the page directly next time.
    if (!results.isNullOrEmpty()) {
      val category = results[0]
      activity.address = category.getWebview()
      val title = activity.getString(R.string.txt_privacy_policy)
      WebViewActivity.start(activity.mContext, activity.address, title)
    }
  }

  public override fun onResultOK(intent: Intent?) {
    when (mode) {
      // For mode 0, both OK and canceled results check the real Bluetooth state again. When it is
      // on, location permissions are requested with a fresh mode-3 callback, whose grant opens the
      // device list.
      0 -> if (activity.isBluetoothEnabled()) {
        activity.hasLocationPermissions(ConnectGuideCallback(activity, 3))
      } else {
        activity.showToast(R.string.bluetooth_turn_on)
      }
      else -> {
        activity.enterHome()
      }
    }
  }

  /**
   * Only mode 0 reacts to a cancel; other modes ignore it.
   */
  public override fun onResultCanceled(intent: Intent?) {
    when (mode) {
      0 -> {
        if (activity.isBluetoothEnabled()) {
          activity.hasLocationPermissions(ConnectGuideCallback(activity, 3))
        } else {
          activity.showToast(R.string.bluetooth_turn_on)
        }
      }
    }
  }

  /**
   * The agreement link of the privacy dialog (mode 5): opens the privacy article, asking the server
   * for its address the first time (onResult then opens it).
   */
  fun onAgreementClick() {
    val address = activity.address
    if (address.isNullOrEmpty()) {
      activity.showLoadingDialog()
      // This callback itself receives the answer in onResult or onError, whatever its mode.
      ApiHelper.getInstance().getArticleList(activity.mContext, AppConfig.PRIVACY_ARTICLE_ID, "", 1, this)
    } else {
      WebViewActivity.start(activity.mContext, address, activity.getString(R.string.txt_privacy_policy))
    }
  }

  /** Agreeing stores agree_privacy; the guide's buttons and home are open from then on. */
  fun onConfirm() {
    AppUtil.putPrefBoolean(activity, "agree_privacy", true)
  }

  /** Declining stores nothing and closes the guide. */
  fun onCancel() {
    activity.finish()
  }
}
