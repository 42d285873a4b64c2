/*
 * Gives the C50 customized label fragment a no-argument callback whose action picks the path. 0
 * starts the label editor, and 1 starts the shipping PDF screen with hideHead set. Any other value
 * requests camera and storage access, with LabelImagePickCallback receiving the outcome and
 * leading on to the image picker.
 */
package app.home.callbacks

import android.Manifest
import android.content.Intent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.paper.C50CustomizedLabelFragment
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity

class LabelFragmentAction(
    private val fragment: C50CustomizedLabelFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                FlutterLabelEditorActivity.start(fragment.requireActivity())
            }
            1 -> {
                val activity = fragment.mActivity
                val intent = Intent(activity, ShippingPdfActivity::class.java)
                intent.putExtra("hideHead", true)
                activity.startActivity(intent)
            }
            else -> {
                // On API 33 and later only CAMERA is requested; earlier releases also need
                // READ_EXTERNAL_STORAGE.
                val imagePermissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // Shows the label permission tip only while something is missing, and
                // checkPermissions is still called afterwards.
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *imagePermissions)) {
                    fragment.showPermissionUsageTip(R.string.permission_tip_camera_storage_label)
                }
                // LabelImagePickCallback.onDenied opens the picker, and its onResult passes the
                // chosen path to the editor.
                fragment.checkPermissions(LabelImagePickCallback(fragment), *imagePermissions)
            }
        }
    }
}
