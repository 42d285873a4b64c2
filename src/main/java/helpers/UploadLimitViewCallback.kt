package helpers

import android.app.Activity
import app.popup.InitViewCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.OptionDialog

/**
 * Fills the option dialog shown when a document is larger than the server takes: a title, the
 * per-type limits in [limits] (empty when they are unknown), and a close option. [cancelable]
 * says whether a tap outside closes it.
 */
class UploadLimitViewCallback(
    private val activity: Activity,
    private val dialog: OptionDialog,
    private val limits: String,
    private val cancelable: Boolean,
) : InitViewCallback {
    override fun onViewInitComplete() {
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.firstOption.text = activity.getString(R.string.upload_limit_title)
        dialog.secondOption.text = limits
        dialog.thirdOption.text = activity.getString(android.R.string.ok)
        dialog.thirdOption.setOnClickListener { dialog.dismiss() }
    }
}
