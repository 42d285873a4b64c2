/*
 * Takes a picked photo on the AI tattoo screen and carries it on to the result screen. The class
 * is both the picker callback and an OnResultCallback: onResult(list) checks the first image's
 * size, previews it, marks the activity busy and hands the path to a DispatchRunnable on
 * TaskExecutor. onResult(code, result) and onError then clear the busy flag and the loading
 * dialog. A non-null result path opens TattooAiResultActivity with the activity's state, flag and
 * keep-background choice.
 */
package app.tattoo.ai

import com.bumptech.glide.Glide
import android.content.Intent
import android.view.View
import app.callback5.TaskExecutor
import app.picker.ImageInfo
import app.picker.PickCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.print.DispatchRunnable
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.tattoo.TattooAiResultActivity
import com.dorvivia.api.OnResultCallback
import java.io.File

class AiPhotoPickCallback(private val activity: TattooAiPhotoGeneratorActivity) :
    PickCallback, OnResultCallback<Any?> {

    override fun onResult(list: ArrayList<ImageInfo>) {
        // Only the first picked image is used; an empty pick does nothing.
        if (list.size == 0) return
        val image = list[0]
        // File.length() gives 0 for a missing file, so such a path passes the limit; 10 * 1024 *
        // 1024 is 10,485,760 bytes, and a file of exactly that size is accepted.
        val imagePath = image.path
        // Images larger than 10 MB are rejected
        if (File(imagePath).length() > 10 * 1024 * 1024) {
            activity.showToast(R.string.tip_image_too_large)
        } else {
            val binding = activity.viewBinding
            Glide.with(binding.avatarImage).load(imagePath).into(binding.avatarImage)
            binding.loadingAnimation.visibility = View.INVISIBLE
            // isBusy stays true until this class's onResult(code, result) or onError clears it.
            activity.isBusy = true
            activity.showLoadingDialog()
            TaskExecutor.getInstance().execute(DispatchRunnable(29, activity, imagePath))
        }
    }

    override fun onCancel() {
    }

    override fun onResult(code: Int, result: Any?) {
        // A result that is neither null nor a String throws a ClassCastException here.
        val imagePath = result as String?
        val mActivity = activity.mActivity
        // A result that arrives after mActivity is finishing or destroyed is dropped, and the busy flag
        // and loading dialog are left as they are.
        if (mActivity != null && !mActivity.isFinishing && !mActivity.isDestroyed) {
            activity.isBusy = false
            activity.dismissLoadingDialog()
            if (imagePath != null) {
                var mode: ImageGenerationMode? = null
                // States other than 0 and 1 skip the click report but still open the result
                // screen.
                when (activity.state) {
                    0 -> mode = ImageGenerationMode.CUTOUT
                    1 -> mode = ImageGenerationMode.LINE_IMAGE
                }
                if (mode != null) {
                    GenerateClickReporter.reportGenerateClick(activity.flag, mode)
                }
                val intent = Intent(activity.mContext, TattooAiResultActivity::class.java)
                intent.putExtra("state", activity.state)
                intent.putExtra("path", imagePath)
                intent.putExtra("keepBackground", activity.viewBinding.saveButton.checked)
                intent.putExtra("from", activity.flag)
                activity.mContext.startActivity(intent)
                // Finishing after the start takes the generator off the back stack, so back skips
                // it.
                activity.finish()
            }
        }
    }

    /**
     * Unlike onResult, this clears the busy state even when the activity is finishing, and the
     * code and message are ignored.
     */
    override fun onError(code: Int, msg: String) {
        activity.isBusy = false
        activity.dismissLoadingDialog()
    }
}
