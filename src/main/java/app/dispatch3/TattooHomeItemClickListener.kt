/*
 * Handles two things for the tattoo home fragment: it passes battery percentages to the category
 * view, and it sends taps on menu items to their features. Only taps on the ll_menu_content child
 * count, and the menu entry's type chooses the action. The AI entries send logged-out users to
 * login before any tracking event is recorded. The picker and storage entries hand off to
 * TattooHomeResultCallback, with the callback type choosing what happens when the result comes
 * back.
 */
package app.dispatch3

import android.os.Build
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import app.device.callbacks.BatteryProgressListener
import com.pelvelix.newprint.home.fragment.NewTattooHomeFragment
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.tattoo.TattooDraftFolderActivity
import app.analytics.TrackEvent
import label.material.MenuData

class TattooHomeItemClickListener(@JvmField val fragment: NewTattooHomeFragment)
    : BatteryProgressListener, OnItemChildClickListener {

    override fun onBatteryProgress(percent: Int) {
        fragment.viewBind.categoryView.setBatteryProgress(percent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id != R.id.ll_menu_content) return
        // An adapter that is missing or an item that is not MenuData ends the click without any
        // action.
        val item = fragment.adapter?.getItem(position) as MenuData? ?: return
        when (item.type) {
            1 -> {
                val selector = fragment.pictureSelectionModel
                selector.configure(1, false, false)
                // Callback type 2 takes the non-zero branch of the result handler, which opens
                // split printing with the first picked image.
                selector.pick(TattooHomeResultCallback(fragment, 2))
            }
            2 -> {
                if (!AppState.isLogin) {
                    LJLoginActivity.start(fragment.mContext)
                    return
                }
                fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_sketch_to_image, null)
                TattooAiImageActivity.launchDefault(fragment.mContext, 1)
            }
            3 -> {
                if (!AppState.isLogin) {
                    LJLoginActivity.start(fragment.mContext)
                    return
                }
                fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_cutout, null)
                TattooAiPhotoGeneratorActivity.startWithDefault(fragment.mContext, 0)
            }
            4 -> {
                if (!AppState.isLogin) {
                    LJLoginActivity.start(fragment.mContext)
                    return
                }
                fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_image_generator, null)
                TattooAiPhotoGeneratorActivity.startWithDefault(fragment.mContext, 1)
            }
            5 -> {
                // From API 33 (TIRAMISU) on, no storage permission is requested, so the array is
                // empty; older versions ask for read and write external storage.
                val permissions =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        emptyArray<String>()
                    } else {
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                // The usage tip is only shown when a permission is missing; checkPermissions runs
                // in either case.
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) {
                    fragment.showPermissionUsageTip(R.string.permission_deny_storage)
                }
                // Callback type 3 shows a toast when permission is granted; when it is denied, it
                // opens a PDF picker whose result opens the document preview.
                fragment.checkPermissions(
                    TattooHomeResultCallback(fragment, 3),
                    *permissions
                )
            }
            6 -> fragment.navigateTo(TattooDraftFolderActivity::class.java)
            else -> Unit
        }
    }
}
