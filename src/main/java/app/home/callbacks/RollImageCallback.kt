/*
 * Handles permission, photo, crop and scan results for the C50 customized roll fragment, using
 * kind to choose among screens after the permission step. The permission step opens an image
 * screen or the photo activity. A photo result is decoded and sent to the crop manager, and the
 * scan outcome closes the loading dialog and then opens the editor or shows a toast.
 */
package app.home.callbacks

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.home.paper.C50CustomizedRollFragment
import com.pelvelix.newprint.image.A4ImageTemplateActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.dorvivia.common.base.BaseActivity
import app.crop.CropManager
import app.crop.CropResultCallback
import app.list.PermissionAction
import app.result.ActivityResultListener
import app.generated.Helpers

class RollImageCallback(
    private val fragment: C50CustomizedRollFragment,
    private val kind: Int
) : CropResultCallback, ActivityResultListener, PermissionAction {

    override fun onGranted(perms: List<String>) {
    }

    override fun onDenied(perms: List<String>) {
        // Kind 2 opens the photo activity with a kind-1 instance for its result, and 3 opens the
        // image home screen. Any other value opens the A4 template screen.
        when (kind) {
            2 -> {
                val activity = fragment.activity
                if (activity is BaseActivity) {
                    TakePhotosActivity.launch(activity, true, true, RollImageCallback(fragment, 1))
                }
            }
            3 -> fragment.navigateTo(ImageHomeActivity::class.java)
            else -> fragment.navigateTo(A4ImageTemplateActivity::class.java)
        }
    }

    override fun onScanResult(result: String) {
        fragment.dismissLoadingDialog()

        // Empty scan text shows the failure toast and no editor is opened.
        if (TextUtils.isEmpty(result)) {
            fragment.showToast(fragment.getString(R.string.ocr_failure))
            return
        }

        // The timestamp uses the fragment's own dateFormat, so its pattern is set there.
        val formattedDate = Helpers.formatNow(fragment.dateFormat)
        EditorActivity.start(fragment.mContext, formattedDate, result, 50, false)
    }

    override fun onScanError(errorMsg: String) {
        fragment.dismissLoadingDialog()
        fragment.showToast(errorMsg)
    }

    override fun onResultCanceled(data: Intent) {
    }

    override fun onResultOK(data: Intent) {
        // Stops before decoding when the path extra is absent, and after decoding when the file
        // yields no bitmap.
        val filePath = data.getStringExtra("path") ?: return
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return

        try {
            fragment.showLoadingDialog()
            // The kind-0 instance receives the crop's scan outcome, which closes the loading
            // dialog.
            CropManager.forActivity(fragment.activity).cropImage(bitmap, RollImageCallback(fragment, 0))
        } catch (e: Exception) {
            // Closes the dialog opened above so that a failed crop start does not leave it
            // showing.
            fragment.dismissLoadingDialog()
            e.printStackTrace()
        }
    }
}
