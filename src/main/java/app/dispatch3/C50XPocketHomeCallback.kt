/*
 * Callbacks for the C50X pocket home screen, with type choosing what onDenied opens. Picked images
 * go straight to the tattoo editor by path. A photo result is decoded and cropped with a type 1
 * instance. The crop outcome closes the loading dialog and either opens the editor, stamped with
 * the fragment's time format, or shows a toast.
 */
package app.dispatch3

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.result.ActivityResultListener
import app.crop.CropManager
import app.crop.CropResultCallback
import app.generated.Helpers
import app.list.PermissionAction
import app.picker.ImageInfo
import app.picker.PickCallback
import com.dorvivia.common.base.BaseActivity
import com.pelvelix.newprint.R
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.home.fragment.C50XPocketHomeFragment
import com.pelvelix.newprint.image.A4ImageTemplateActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity

class C50XPocketHomeCallback(
        val fragment: C50XPocketHomeFragment,
        val type: Int
) : PickCallback, CropResultCallback, ActivityResultListener, PermissionAction {

    override fun onResult(result: ArrayList<ImageInfo>) {
        // An empty pick does nothing. Paths are copied as they are, null entries included, into
        // the list passed to the editor.
        if (result.isEmpty()) return

        val paths = ArrayList<String?>()
        for (info in result) {
            paths.add(info.path)
        }

        TattooEditPageActivity.startWithImages(fragment.getActivity(), paths)
    }

    override fun onCancel() {
    }

    override fun onScanResult(result: String) {
        fragment.dismissLoadingDialog()

        if (TextUtils.isEmpty(result)) {
            fragment.showToast(fragment.getString(R.string.parse_fail))
            return
        }

        val timeStr = Helpers.formatNow(fragment.timeFormat)
        EditorActivity.start(fragment.mContext, timeStr, result, 15, true)
    }

    override fun onScanError(errorMsg: String) {
        fragment.dismissLoadingDialog()
        fragment.showToast(errorMsg)
    }

    override fun onGranted(perms: List<String>) {
    }

    override fun onDenied(perms: List<String>) {
        when (type) {
            // Type 3 launches the photo screen with a type 2 instance, but only from a
            // BaseActivity host. Type 4 opens the image home, and any other type opens the A4
            // template screen.
            3 -> {
                if (fragment.getActivity() is BaseActivity) {
                    TakePhotosActivity.launch(fragment.getActivity() as BaseActivity, true, true, C50XPocketHomeCallback(fragment, 2))
                }
            }
            4 -> fragment.navigateTo(ImageHomeActivity::class.java)
            else -> fragment.navigateTo(A4ImageTemplateActivity::class.java)
        }
    }

    override fun onResultOK(data: Intent) {
        // Both a missing path and an undecodable file return before the loading dialog is shown.
        val path = data.getStringExtra("path") ?: return
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        try {
            fragment.showLoadingDialog()
            CropManager.from(fragment.getActivity()).crop(bitmap, C50XPocketHomeCallback(fragment, 1))
        } catch (e: Exception) {
            // A failure to start the crop closes the dialog opened just above.
            fragment.dismissLoadingDialog()
            e.printStackTrace()
        }
    }

    override fun onResultCanceled(data: Intent) {
    }
}
