/*
 * One class serves as picker callback, activity-result listener and permission action for the
 * tattoo home fragment. The picker result goes to the editor for type 0 and to split printing for
 * any other type. A denied permission opens a PDF picker, handled by a new instance of type 1, and
 * its onResultOK opens the document preview.
 */
package app.dispatch3

import android.content.Intent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.document.DocumentPreviewActivity
import com.pelvelix.newprint.home.fragment.NewTattooHomeFragment
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity
import app.picker.ImageInfo
import app.picker.PickCallback
import app.list.PermissionAction
import app.result.ActivityResultListener
import java.util.ArrayList

class TattooHomeResultCallback(
    @JvmField val fragment: NewTattooHomeFragment,
    @JvmField val type: Int) : PickCallback, ActivityResultListener, PermissionAction {

    private fun clearSelection() {
    }

    private fun clearPendingPicker() {
    }

    override fun onResult(result: ArrayList<ImageInfo>) {
        when (type) {
            0 -> {
                if (result.isNotEmpty()) {
                    // Type 0 passes every picked path to the editor, in the order they were
                    // picked; an empty result opens nothing.
                    val files = result.map { it.path }.toCollection(ArrayList())
                    TattooEditPageActivity.startWithImages(fragment.activity, files)
                }
            }
            else -> {
                if (result.size != 0) {
                    // Other types use only the first image, even when more than one was picked.
                    TattooSplitPrintingActivity.launch(fragment.mContext, result[0].path)
                }
            }
        }
    }

    override fun onCancel() {
    }

    override fun onResultOK(data: Intent) {
        // With no URI in the result intent the path is null, and the unsupported-document toast is
        // shown.
        val path = data.data?.let {
            com.bumptech.glide.FileHelpers.getPathFromUri(fragment.activity, data.data)
        }
        // The preview opens only when a path resolved and passes Paths.exists; otherwise an
        // unsupported-document toast is shown.
        if (path != null && app.generated.Paths.exists(path)) {
            // The document preview is opened with the "pdf" kind, matching the application/pdf
            // filter in onDenied.
            DocumentPreviewActivity.start(fragment.mContext, 3, path, "pdf", null)
        } else {
            fragment.showToast(fragment.getString(R.string.chatgpt_document_document_unsupported_notice))
        }
    }

    override fun onResultCanceled(data: Intent?) {
    }

    override fun onGranted(perms: List<String?>) {
        fragment.showToast(fragment.getString(R.string.permission_granted))
    }

    /**
     * When storage permission is denied, a system file picker limited to PDFs is opened, and its
     * result is handled by a type 1 instance.
     */
    override fun onDenied(perms: List<String?>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        fragment.launchForResult(intent,
            TattooHomeResultCallback(fragment, 1))
    }
}
