/*
 * Handles the camera-permission result and the photo-capture result for paper recognition. When
 * permission is granted, TakePhotosActivity opens with crop and rectify turned on. A new instance
 * of this class receives the capture result and sends any non-empty path to
 * PaperReconstructionActivity. A denial or a cancelled capture does nothing.
 */
package ai.assistant

import android.content.Intent
import android.text.TextUtils
import app.list.PermissionAction
import app.result.ActivityResultListener
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.exampaper.PaperRecognitionActivity
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import app.prefs.AppUtil

class PaperRecognitionCallbacks(val activity: PaperRecognitionActivity) : PermissionAction, ActivityResultListener {
    override fun onDenied(perms: MutableList<String?>) {
    }

    override fun onGranted(perms: MutableList<String?>) {
        // The value is read before 0 is written back, so the photo screen gets the earlier value
        // as its type and later grants send 0.
        val count: Int = AppUtil.getPrefInt(activity.mContext, 2, "paper_reconstruction_tip")
        AppUtil.putPrefInt(activity.mContext, 0, "paper_reconstruction_tip")
        val callbacks = PaperRecognitionCallbacks(activity)
        val intent = Intent(activity, TakePhotosActivity::class.java)
        intent.putExtra("useCrop", true)
        intent.putExtra("useRectify", true)
        intent.putExtra("type", count)
        activity.startActivityForResult(intent, callbacks)
    }

    override fun onResultOK(data: Intent?) {
        val path: String? = data?.getStringExtra("path")
        // A missing or empty path means no photo came back, and the reconstruction screen is not
        // opened.
        if (!TextUtils.isEmpty(path)) {
            val intent = Intent(activity.mContext, PaperReconstructionActivity::class.java)
            intent.putExtra("path", path)
            activity.mContext.startActivity(intent)
        }
    }

    override fun onResultCanceled(data: Intent?) {
    }
}
