/*
 * Receives picker, permission and activity results for the C50 customized tattoo fragment. Picked
 * images go to the tattoo edit page when kind is 0, or to split printing for any other kind.
 * onDenied instead opens the system document chooser for PDFs, passing a kind-3 instance, and
 * onResultOK turns the returned content URI into a file path and opens the document preview.
 */
package app.home.callbacks

import android.content.Intent
import com.bumptech.glide.FileHelpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.document.DocumentPreviewActivity
import com.pelvelix.newprint.home.paper.C50CustomizedTattooFragment
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity
import app.list.PermissionAction
import app.picker.ImageInfo
import app.picker.PickCallback
import app.result.ActivityResultListener

class TattooPickCallback(
    private val fragment: C50CustomizedTattooFragment,
    private val kind: Int
) : PickCallback, PermissionAction, ActivityResultListener {

    override fun onGranted(perms: List<String>) {
        fragment.showToast(fragment.getString(R.string.canceled))
    }

    override fun onDenied(perms: List<String>) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the chooser to files that can be opened
        // as streams, and the MIME type narrows it to PDFs.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        fragment.launchForResult(intent, TattooPickCallback(fragment, 3))
    }

    override fun onCancel() {
    }

    override fun onResult(list: ArrayList<ImageInfo?>?) {
        when (kind) {
            0 -> {
                // Collects the path of every picked entry in order; a null or empty list starts
                // nothing.
                val paths = ArrayList<String?>()
                list?.let { images ->
                    if (images.size > 0) {
                        for (i in 0 until images.size) {
                            paths.add(images[i]!!.path)
                        }
                        TattooEditPageActivity.startWithImages(
                            fragment.activity,
                            paths
                        )
                    }
                }
            }
            else -> {
                // Other kinds use only the first picked image, for example the first of three, and
                // ignore the rest.
                if (list != null && list.isNotEmpty()) {
                    val imagePath = list[0]!!.path
                    TattooSplitPrintingActivity.launch(fragment.mContext, imagePath)
                }
            }
        }
    }

    override fun onResultCanceled(intent: Intent) {
    }

    override fun onResultOK(data: Intent) {
        var pdfPath: String? = null
        if (data.data != null) {
            pdfPath = FileHelpers.getPathFromUri(fragment.activity, data.data!!)
        }

        // The preview opens only when pdfPath is non-null and Paths.exists accepts it.
        if (pdfPath != null && app.generated.Paths.exists(pdfPath)) {
            DocumentPreviewActivity.start(fragment.mContext, 3, pdfPath, "pdf", null)
        } else {
            // Also reached when the result carries no URI, because pdfPath then stays null.
            fragment.showToast(fragment.getString(R.string.not_supported_file_format))
        }
    }
}
