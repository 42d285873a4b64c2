/*
 * Routes taps on the home menu grid and battery updates for the AI50 customized home fragment.
 * onItemChildClick reacts only to an item's R.id.cons child, reads the MenuData at that position
 * and switches on its type. Some types open a screen directly, the two image types first ask for
 * camera and storage access through HomeImageCallback, and types 1 and 8 check login or readiness
 * before choosing a screen. Branches that track a click record their page event before navigating.
 */
package app.home.callbacks

import app.analytics.TrackEvent
import android.Manifest
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.home.paper.AI50CustomizedHomeFragment
import com.pelvelix.newprint.image.LocalFileListActivity
import app.norvanex.NorvaNexLauncher
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.text.BannerTextListActivity
import com.pelvelix.newprint.text.TextListActivity
import com.pelvelix.newprint.wifi.VoiceToPatternActivity
import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity
import app.device.callbacks.BatteryProgressListener
import label.material.MenuData
import app.generated.Helpers

class HomeItemClickListener(
    private val fragment: AI50CustomizedHomeFragment
) : BatteryProgressListener, OnItemChildClickListener {
    /**
     * Passes the battery level straight to the category view, with no range check here.
     */
    override fun onBatteryProgress(batteryProgress: Int) {
        fragment.viewBind.categoryView.setBatteryProgress(batteryProgress)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on any other child view of the item are ignored.
        if (view.id != R.id.cons) {
            return
        }
        // Returns when the adapter or the item is null; otherwise the item is cast to MenuData
        // before use.
        val menuData = this.fragment.menuAdapter?.getItem(position) as MenuData? ?: return
        val fragment = this.fragment
        // Type values not matched below, for example 0 or 9, fall through with no action.
        when (menuData.type) {
            4 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_text_print, null)
                this.fragment.navigateTo(TextListActivity::class.java)
            }
            6 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_banner_print, null)
                this.fragment.navigateTo(BannerTextListActivity::class.java)
            }
            5 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_ocr, null)
                // On API 33 and above only CAMERA is requested, since READ_EXTERNAL_STORAGE no
                // longer governs image access there; older versions ask for both.
                val imagePermissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // The usage tip is shown only while a permission is missing, but checkPermissions
                // is called in both cases.
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *imagePermissions)) {
                    fragment.showPermissionUsageTip(R.string.permission_tip_camera_storage)
                }
                // Kind 3 makes HomeImageCallback.onDenied launch the photo activity.
                fragment.checkPermissions(
                    HomeImageCallback(
                        fragment,
                        3
                    ), *imagePermissions
                )
            }
            2 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null)
                val imagePermissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *imagePermissions)) {
                    fragment.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                }
                // Kind 5 matches none of HomeImageCallback.onDenied's explicit cases, so this path
                // reaches the A4 template screen.
                fragment.checkPermissions(HomeImageCallback(fragment, 5), *imagePermissions)
            }
            7 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_scan, bundleOf("type" to "none"))
                fragment.navigateTo(LocalFileListActivity::class.java)
            }
            3 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                NorvaNexLauncher.start(fragment.mContext)
            }
            1 -> {
                // Logged-out users go to login first. No click event is recorded on that path or
                // on the device-list path.
                if (!AppState.isLogin) {
                    LJLoginActivity.start(fragment.mContext)
                } else {
                    if (!Helpers.isReady()) {
                        fragment.navigateTo(DeviceListActivity::class.java)
                    } else {
                        fragment.recordPageEvent(TrackEvent.clk_ai50_voice_to_pattern, null)
                        fragment.navigateTo(VoiceToPatternActivity::class.java)
                    }
                }
            }
            8 -> {
                // Unlike type 1, this branch needs no login and records no event; it only checks
                // Helpers.isReady().
                if (!Helpers.isReady()) {
                    fragment.navigateTo(DeviceListActivity::class.java)
                } else {
                    fragment.navigateTo(WifiPrintHistoryActivity::class.java)
                }
            }
        }
    }
}
