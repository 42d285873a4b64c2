/*
 * Routes taps on the AI50 home menu and passes battery levels on to the category view. Only taps
 * on the item's root view count. The item's type selects an analytics event and a destination, and
 * unlisted types do nothing. Camera-based entries ask for permissions through the fragment with an
 * AI50HomeCallback, and its mode decides what happens next. Entries that depend on the device fall
 * back to the device list when Helpers.isReady() is false.
 */
package app.dispatch3

import android.Manifest
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.TrackEvent
import app.device.callbacks.BatteryProgressListener
import app.generated.Helpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.home.fragment.AI50HomeFragment
import com.pelvelix.newprint.image.LocalFileListActivity
import app.norvanex.NorvaNexLauncher
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.text.BannerTextListActivity
import com.pelvelix.newprint.text.TextListActivity
import com.pelvelix.newprint.wifi.VoiceToPatternActivity
import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity

class AI50HomeClickListener(val fragment: AI50HomeFragment) : BatteryProgressListener, OnItemChildClickListener {

    override fun onBatteryProgress(power: Int) {
        // The level is passed on as is, with no range check.
        fragment.viewBind.categoryView.setBatteryProgress(power)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        if (view.id == R.id.clk_root_view) {
            // A missing adapter or no item at pos ends the tap silently.
            val item = fragment.menuAdapter?.getItem(pos) ?: return
            when (item.type) {
                7 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_scan, bundleOf("type" to "none"))
                    fragment.navigateTo(LocalFileListActivity::class.java)
                }
                6 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_banner_print, null)
                    fragment.navigateTo(BannerTextListActivity::class.java)
                }
                5 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_ocr, null)
                    // From API 33 (TIRAMISU) only the camera is requested. Older releases also
                    // need READ_EXTERNAL_STORAGE.
                    val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    // The usage tip shows only when hasPermissions reports the permissions as not all held.
                    // checkPermissions runs either way, and mode 3 selects the camera branch in
                    // AI50HomeCallback.onDenied.
                    if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *perms)) {
                        fragment.showPermissionUsageTip(R.string.permission_tip_camera_storage)
                    }
                    fragment.checkPermissions(AI50HomeCallback(fragment, 3), *perms)
                }
                4 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_text_print, null)
                    fragment.navigateTo(TextListActivity::class.java)
                }
                3 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                    NorvaNexLauncher.start(fragment.mContext)
                }
                2 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null)
                    // Uses the same permission set as type 5, but with the scan tip text and mode
                    // 5. AI50HomeCallback.onDenied sends mode 5 to its default branch, which opens
                    // the A4 template screen.
                    val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *perms)) {
                        fragment.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                    }
                    fragment.checkPermissions(AI50HomeCallback(fragment, 5), *perms)
                }
                8 -> {
                    // No analytics event is recorded here. When Helpers.isReady() is true the
                    // print history opens, otherwise the device list.
                    if (Helpers.isReady()) fragment.navigateTo(WifiPrintHistoryActivity::class.java)
                    else fragment.navigateTo(DeviceListActivity::class.java)
                }
                1 -> {
                    // Login is checked before device readiness, so a logged-out user goes to login
                    // even when the device is ready. The event is recorded only on the path that
                    // opens the voice screen.
                    if (AppState.isLogin) {
                        if (Helpers.isReady()) {
                            fragment.recordPageEvent(TrackEvent.clk_ai50_voice_to_pattern, null)
                            fragment.navigateTo(VoiceToPatternActivity::class.java)
                        } else {
                            fragment.navigateTo(DeviceListActivity::class.java)
                        }
                    } else {
                        LJLoginActivity.start(fragment.mContext)
                    }
                }
            }
        }
    }
}
