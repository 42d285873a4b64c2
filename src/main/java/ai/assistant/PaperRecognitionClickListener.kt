/*
 * Click handler for the paper recognition screen. Kind 0 opens the restoration list, and any other
 * kind asks for camera permission with PaperRecognitionCallbacks handling the outcome.
 */
package ai.assistant

import android.Manifest
import android.content.Intent
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.exampaper.PaperRecognitionActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity

class PaperRecognitionClickListener(
    val activity: PaperRecognitionActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.mContext.startActivity(Intent(activity.mContext, PaperRestorationListActivity::class.java))
            else -> {
                val permissions = arrayOf(Manifest.permission.CAMERA)
                // Only the usage tip depends on this check; requestPermission runs whether or not
                // the permission is already held.
                if (!activity.hasPermissions(*permissions)) {
                    activity.showPermissionUsageTip(R.string.permission_camera)
                }
                activity.requestPermission(
                    PaperRecognitionCallbacks(activity),
                    *permissions
                )
            }
        }
    }
}
