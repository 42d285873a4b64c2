/*
 * Click listener for the C50 customized roll fragment. Action 0 records the image-print event and
 * asks for camera and storage access through RollImageCallback. Any other action opens the label
 * editor through openWithFlag with false.
 */
package app.home.callbacks

import app.analytics.TrackEvent
import android.Manifest
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.paper.C50CustomizedRollFragment

class RollClickListener(
    private val fragment: C50CustomizedRollFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_img_print, null)
                // Uses CAMERA only on API 33 and later, and CAMERA plus READ_EXTERNAL_STORAGE on
                // older releases.
                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // The tip is shown only when a permission is missing, and the request still
                // follows.
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) {
                    fragment.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                }
                // Kind 3 makes RollImageCallback.onDenied open the image home screen.
                fragment.checkPermissions(RollImageCallback(fragment, 3), *permissions)
            }
            else -> FlutterLabelEditorActivity.openWithFlag(fragment.mContext, false)
        }
    }
}
