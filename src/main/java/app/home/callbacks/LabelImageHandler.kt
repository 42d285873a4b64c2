/*
 * Receives permission and picker callbacks for a label fragment. The first picked image's path
 * opens the Flutter label editor under the key imagePath. Only onDenied starts a pick: it
 * reconfigures the fragment's shared selection model and sends results to a fresh handler.
 */
package app.home.callbacks

import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.paper.C50LabelFragment
import app.list.PermissionAction
import app.picker.ImageInfo
import app.picker.PickCallback

class LabelImageHandler(
    private val fragment: C50LabelFragment
) : PickCallback, PermissionAction {

    override fun onGranted(perms: List<String>) {
    }

    override fun onDenied(perms: List<String>) {
        val selectionModel = fragment.pictureSelectionModel
        selectionModel.configure(1, true, false)
        selectionModel.pick(LabelImageHandler(fragment))
    }

    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<ImageInfo?>) {
        val imageInfo = result.firstOrNull()
        if (imageInfo != null) {
            val path = imageInfo.path
            if (path != null) {
                FlutterLabelEditorActivity.start(
                    fragment.requireActivity(),
                    mapOf("imagePath" to path)
                )
            }
        }
    }
}
