/*
 * Handles results for the AI50 home screen in one class whose mode field selects the behavior. A
 * permission check ends in onDenied, which opens a screen by mode. The photo screen launched there
 * gets a mode 1 instance, whose onResultOK decodes the returned file and passes the bitmap to the
 * cropper with a mode 4 instance. The loading dialog shown before cropping is closed in
 * onScanResult or onScanError, and a non-empty result opens the editor stamped with the current
 * time.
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
import app.permission.PrinterManager
import com.dorvivia.api.Api
import com.dorvivia.common.base.BaseActivity
import com.pelvelix.newprint.R
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.home.fragment.AI50HomeFragment
import com.pelvelix.newprint.image.A4ImageTemplateActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.evrivia.sdk_new.callback.ResultCallback
import com.evrivia.sdk_new.device.PrinterHelper
import java.text.SimpleDateFormat
import java.util.Locale

class AI50HomeCallback(val fragment: AI50HomeFragment, val mode: Int) : ResultCallback<Int>, ActivityResultListener, PermissionAction, CropResultCallback {

    /**
     * Runs only while the fragment is attached. State 104 sets view state 0. State 101 sets view
     * state 2 and sends the language from Api to the printer with no callback. State 100, or any
     * other value, changes nothing.
     */
    override fun onSuccess(state: Int?) {
        val s = state
        if (fragment.isAdded) {
            if (s == 104) {
                fragment.updateViewByState(0)
            } else if (s == 100) {
                // 100 needs no update here
            } else if (s == 101) {
                fragment.updateViewByState(2)
                PrinterManager.getInstance()
                val lang = Api.getLanguage()
                PrinterHelper.getInstance().setPrinterLanguage(lang, null)
            }
        }
    }

    override fun onResultOK(data: Intent) {
        // A missing path extra or an unreadable file returns here before any dialog is shown, so
        // there is nothing to dismiss.
        val bitmap = BitmapFactory.decodeFile(data.getStringExtra("path")) ?: return
        try {
            fragment.showLoadingDialog()
            CropManager.from(fragment.getActivity()).crop(bitmap, AI50HomeCallback(fragment, 4))
        } catch (e: Exception) {
            // If starting the crop throws, the catch closes the dialog opened just above.
            e.printStackTrace()
            fragment.dismissLoadingDialog()
        }
    }

    override fun onResultCanceled(data: Intent) {
    }

    override fun onGranted(perms: List<String>) {
    }

    /**
     * Mode 2 opens the image home. Mode 3 opens the photo screen only when the host activity is a
     * BaseActivity, and otherwise does nothing. Any other mode opens the A4 template screen,
     * including mode 5 from the home menu.
     */
    override fun onDenied(perms: List<String>) {
        when (mode) {
            2 -> fragment.navigateTo(ImageHomeActivity::class.java)
            3 -> {
                if (fragment.getActivity() is BaseActivity) {
                    TakePhotosActivity.launch(fragment.getActivity() as BaseActivity, true, true, AI50HomeCallback(fragment, 1))
                }
            }
            else -> fragment.navigateTo(A4ImageTemplateActivity::class.java)
        }
    }

    override fun onFail() {
    }

    override fun onScanResult(result: String) {
        // The dialog is dismissed before the attachment check, so it closes even after the
        // fragment is detached.
        fragment.dismissLoadingDialog()
        if (!fragment.isAdded()) return
        if (TextUtils.isEmpty(result)) {
            fragment.showToast(fragment.getString(R.string.parse_fail))
            return
        }

        val timeStr = Helpers.formatNow(SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()))
        EditorActivity.start(fragment.mContext, timeStr, result, 50, false)
    }

    override fun onScanError(errorMsg: String) {
        fragment.dismissLoadingDialog()
        fragment.showToast(errorMsg)
    }
}
