/*
 * Opens the photo screen once camera permission is granted and turns the photo it returns into a
 * fix-image request. The same class serves as the permission action and the activity result
 * listener: onGranted starts TakePhotosActivity with crop and rectify on and registers a new
 * instance for its result. onResultOK then decodes the returned file, shows the loading dialog and
 * uploads the image as JPEG bytes.
 */
package ai.assistant

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.dorvivia.api.ApiHelper
import app.callback3.MultiCallback
import app.list.PermissionAction
import app.prefs.AppUtil
import app.result.ActivityResultListener
import java.io.ByteArrayOutputStream

class CameraPermissionCallback(
    private val activity: PaperRestorationListActivity
) : PermissionAction, ActivityResultListener {
    override fun onDenied(perms: List<String>) {}

    override fun onGranted(perms: List<String>) {
        val mActivity = activity.mActivity
        if (mActivity != null) {
            activity.skipResume = true
            // The stored tip value is read and then overwritten with 0 under the same key, so a
            // later launch reads 0 unless that key is written again.
            val type = AppUtil.getInt(activity.mContext, 1, "paper_restoration_tip")
            AppUtil.putInt(activity.mContext, 0, "paper_restoration_tip")
            val callback = CameraPermissionCallback(activity)
            val intent = Intent(mActivity, TakePhotosActivity::class.java)
            intent.putExtra("useCrop", true)
            intent.putExtra("useRectify", true)
            intent.putExtra("type", type)
            mActivity.startActivityForResult(intent, callback)
        }
    }

    override fun onResultCanceled(data: Intent?) {}

    override fun onResultOK(data: Intent?) {
        if (data != null) {
            var path = data.getStringExtra("path")
            if (path != null) activity.keyword = path
            val bitmap = BitmapFactory.decodeFile(path)!!
            activity.showLoadingDialog()
            val output = ByteArrayOutputStream()
            // Quality 100 keeps the uploaded JPEG as close to the decoded bitmap as the format
            // allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            val array = output.toByteArray()
            ApiHelper.getInstance().getFixImage(activity.mContext, "1", array, MultiCallback(15, activity, bitmap))
        }
    }

}
