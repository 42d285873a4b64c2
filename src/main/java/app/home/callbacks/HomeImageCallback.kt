/*
 * Handles what comes back to the AI50 customized home fragment after a permission request, the
 * photo activity, a crop and a printer callback, with kind choosing the branch where one method
 * serves several entry points. A permission result opens an image screen or the photo activity,
 * whose result is decoded and handed to the crop manager. The scan outcome arrives in onScanResult
 * or onScanError and either opens the editor or shows a toast. Each hop builds a fresh instance
 * with a new kind (1 for the photo step, 4 for the crop step), so an instance holds no state
 * besides the fragment and its kind.
 */
package app.home.callbacks

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.home.paper.AI50CustomizedHomeFragment
import com.pelvelix.newprint.image.A4ImageTemplateActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.dorvivia.api.Api
import com.dorvivia.common.base.BaseActivity
import com.evrivia.sdk_new.callback.ResultCallback
import com.evrivia.sdk_new.device.PrinterHelper
import app.crop.CropManager
import app.crop.CropResultCallback
import app.list.PermissionAction
import app.permission.PrinterManager
import app.result.ActivityResultListener
import app.generated.Helpers
import java.text.SimpleDateFormat
import java.util.Locale

class HomeImageCallback(
    private val fragment: AI50CustomizedHomeFragment,
    private val kind: Int
) : ResultCallback<Int>, ActivityResultListener, PermissionAction, CropResultCallback {

    override fun onGranted(perms: List<String>) {
    }

    override fun onDenied(perms: List<String>) {
        val activity = fragment.activity

        // Kind 2 opens the image home screen and kind 3 opens the photo activity. Any other value,
        // such as the 5 passed for the jigsaw menu item, opens the A4 template screen.
        when (kind) {
            2 -> fragment.navigateTo(ImageHomeActivity::class.java)
            3 -> {
                // The photo activity needs a BaseActivity host, so nothing happens when the
                // fragment is detached or hosted elsewhere.
                if (activity is BaseActivity) {
                    TakePhotosActivity.launch(activity, true, true, HomeImageCallback(fragment, 1))
                }
            }
            else -> fragment.navigateTo(A4ImageTemplateActivity::class.java)
        }
    }

    override fun onScanResult(result: String) {
        // The dialog is dismissed before the isAdded check, so it closes even when the fragment
        // has been detached, while getString below needs an attached fragment.
        fragment.dismissLoadingDialog()
        if (!fragment.isAdded) return

        if (TextUtils.isEmpty(result)) {
            fragment.showToast(fragment.getString(R.string.ocr_failure))
            return
        }

        // Stamps the editor with the current local time as year.month.day hour:minute; the 50 and
        // false are passed through unchanged.
        val dateString = Helpers.formatNow(SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()))
        EditorActivity.start(fragment.mContext, dateString, result, 50, false)
    }

    override fun onScanError(errorMsg: String) {
        fragment.dismissLoadingDialog()
        fragment.showToast(errorMsg)
    }

    override fun onFail() {
    }

    override fun onResultCanceled(data: Intent) {
    }

    override fun onResultOK(data: Intent) {
        // A missing path extra or an undecodable file ends here, before the loading dialog is
        // shown.
        val bitmap = BitmapFactory.decodeFile(data.getStringExtra("path")) ?: return

        try {
            fragment.showLoadingDialog()
            // The kind-4 instance receives the crop's scan outcome, and its onScanResult or
            // onScanError closes the dialog opened above.
            CropManager.forActivity(fragment.activity).cropImage(bitmap, HomeImageCallback(fragment, 4))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(data: Int?) {
        val result = data
        if (!fragment.isAdded) return

        // Traced by value: 104 sets the panel to 0, and 101 sets it to 2 and then sets the printer
        // language from Api.getLanguage(). A value of 100, null or any other value changes
        // nothing.
        if (result != null && result == 104) {
            fragment.updatePanel(0)
        } else if (result == null || result != 100) {
            if (result != null && result == 101) {
                fragment.updatePanel(2)
                PrinterManager.getInstance()
                PrinterHelper.getInstance().setPrinterLanguage(Api.getLanguage(), null)
            }
        }
    }
}
