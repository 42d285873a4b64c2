/*
 * One class serves several steps of the study home's image flows, with the action constant
 * deciding what each instance does. The permission callback opens the next screen for its action;
 * for OCR it starts the photo screen with a new PHOTO_RESULT instance. That instance's activity
 * result decodes the image and hands it to the crop manager with a new OCR_RESULT instance. The
 * OCR_RESULT instance's scan callbacks close the loading dialog, then open the editor with the
 * text or show the error.
 */
package app.dispatch3

import app.result.ActivityResultListener
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.generated.Helpers
import app.list.PermissionAction
import com.pelvelix.newprint.R
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.home.fragment.StudyHomeFragment
import com.pelvelix.newprint.image.A4ImageTemplateActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.dorvivia.common.base.BaseActivity
import app.crop.CropManager
import app.crop.CropResultCallback
import java.text.SimpleDateFormat
import java.util.Locale

class StudyHomeActionCallback(private val fragment: StudyHomeFragment, private val action: Int) :
    ActivityResultListener, PermissionAction, CropResultCallback {

    override fun onGranted(perms: MutableList<String>) {}

    /**
     * IMG_JIGSAW, and any action other than ORIGINAL_IMG and OCR, reaches the else branch.
     */
    override fun onDenied(perms: MutableList<String>) {
        when (action) {
            ORIGINAL_IMG -> {
                fragment.navigateTo(ImageHomeActivity::class.java)
            }

            OCR -> {
                val activity = fragment.activity
                // If the host activity is not a BaseActivity, the OCR path stops here without any
                // feedback.
                if (activity is BaseActivity) {
                    TakePhotosActivity.launch(
                        activity,
                        true,
                        true,
                        StudyHomeActionCallback(fragment, PHOTO_RESULT)
                    )
                }
            }

            else -> {
                fragment.navigateTo(A4ImageTemplateActivity::class.java)
            }
        }
    }

    override fun onResultOK(data: Intent) {
        val imgPath = data.getStringExtra("path")
        // A missing path or an undecodable file returns early, before the loading dialog is shown.
        val file = BitmapFactory.decodeFile(imgPath) ?: return
        try {
            // The loading dialog stays up until onScanResult or onScanError on the OCR_RESULT
            // instance dismisses it.
            fragment.showLoadingDialog()
            val recogResultBitmap = file
            CropManager.from(fragment.activity)
                .crop(recogResultBitmap, StudyHomeActionCallback(fragment, OCR_RESULT))
        } catch (e: Exception) {
            // Only an exception thrown while starting the crop is caught; the dialog is then
            // dismissed here.
            e.printStackTrace()
            fragment.dismissLoadingDialog()
        }
    }

    override fun onResultCanceled(data: Intent) {}

    override fun onScanResult(result: String) {
        fragment.dismissLoadingDialog()
        // An empty result counts as failure. Otherwise the editor opens with the text and the
        // current time in yyyy.MM.dd HH:mm, plus the fixed values 50 and false.
        if (TextUtils.isEmpty(result)) {
            fragment.showToast(fragment.getString(R.string.retrieve_the_image_failed_text))
        } else {
            val date = Helpers.formatNow(SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()))
            EditorActivity.start(fragment.mContext, date, result, 50, false)
        }
    }

    override fun onScanError(errorMsg: String) {
        fragment.dismissLoadingDialog()
        fragment.showToast(errorMsg)
    }

    companion object {
        const val PHOTO_RESULT = 0

        const val ORIGINAL_IMG = 1

        const val OCR = 2

        const val OCR_RESULT = 3

        const val IMG_JIGSAW = 4
    }
}
