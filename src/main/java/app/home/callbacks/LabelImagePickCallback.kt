/*
 * Links the permission step to the image picker for the C50 customized label fragment and sends
 * the first picked image to the label editor.
 */
package app.home.callbacks

import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.paper.C50CustomizedLabelFragment
import app.list.PermissionAction
import app.picker.ImageInfo
import app.picker.PickCallback

class LabelImagePickCallback(private val fragment: C50CustomizedLabelFragment) : PickCallback, PermissionAction {
    override fun onGranted(perms: List<String>) {
    }

    override fun onDenied(perms: List<String>) {
        // Configures the fragment's shared picker, then hands a fresh instance to pick so that
        // onResult handles the selection.
        fragment.pictureSelectionModel.configure(1, true, false)
        fragment.pictureSelectionModel.pick(LabelImagePickCallback(fragment))
    }

    override fun onCancel() {
    }

    override fun onResult(list: ArrayList<ImageInfo?>?) {
        // Only the first entry is used. A null or empty list, or a null path, ends without opening
        // anything.
        val imageInfo = list?.firstOrNull() ?: return
        val path = imageInfo.path ?: return
        FlutterLabelEditorActivity.start(
            fragment.requireActivity(),
            mapOf("imagePath" to path)
        )
    }
}
