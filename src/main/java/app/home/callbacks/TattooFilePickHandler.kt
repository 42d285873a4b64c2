/*
 * Handles picker, permission and activity-result callbacks for a tattoo fragment, with type
 * choosing where picks go. Type 0 sends every picked image to the page editor, and any other type
 * sends only the first to split printing. onDenied opens a PDF document chooser with a type-3
 * handler, whose onResultOK resolves the URI to a path and previews it.
 */
package app.home.callbacks

import app.result.ActivityResultListener
import android.content.Intent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.document.DocumentPreviewActivity
import com.pelvelix.newprint.home.paper.C50TattooFragment
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity
import app.list.PermissionAction
import app.picker.ImageInfo
import app.picker.PickCallback

class TattooFilePickHandler(
    private val fragment: C50TattooFragment,
    private val type: Int
) : PickCallback, PermissionAction, ActivityResultListener {

    override fun onGranted(perms: List<String>) {
        fragment.showToast(fragment.getString(R.string.msg_gallery_permission_denied))
    }

    override fun onDenied(perms: List<String>) {
        fragment.launchForResult(Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Inside apply this sets the Intent's MIME type, not the handler's Int field.
            type = "application/pdf"
        }, TattooFilePickHandler(fragment, 3))
    }

    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<ImageInfo>) {
        when (type) {
            0 -> {
                val imagePaths = ArrayList<String?>()
                // An empty result opens nothing; otherwise every path, null ones included, is
                // copied in order.
                if (result.size > 0) {
                    val size = result.size
                    var i = 0
                    while (i < size) {
                        imagePaths.add(result[i].path)
                        i++
                    }
                    TattooEditPageActivity.startWithImages(fragment.activity, imagePaths)
                }
            }

            else -> {
                if (result.size != 0) {
                    // Only the first image is used, so extra picks are ignored.
                    TattooSplitPrintingActivity.Companion.launch(fragment.mContext, result[0].path)
                }
            }
        }
    }

    override fun onResultOK(data: Intent) {
        var path: String? = null
        val uri = data.data
        if (uri != null) {
            path = com.bumptech.glide.FileHelpers.getPathFromUri(fragment.activity, data.data)
        }
        // Preview needs a resolved path that exists on disk; a null URI or unresolved path gives
        // the invalid-file toast.
        if (path != null && app.generated.Paths.exists(path)) {
            DocumentPreviewActivity.start(
                fragment.mContext,
                3,
                path,
                "pdf", null
            )
        } else {
            fragment.showToast(fragment.getString(R.string.msg_invalid_file))
        }
    }

    override fun onResultCanceled(data: Intent?) {
    }
}
