/*
 * Handles taps on the AI result screen, with the behavior fixed by the action code given at
 * construction. Codes 0 and 2 ask to exit, 1 opens the gallery, 3 saves the result, 4, 5 and 8
 * pass export modes 2, 1 and 3, 6 restarts the flow that matches the activity's state, and any
 * other code asks for a new generation.
 */
package app.tattoo.ai

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.View
import app.ixvalia.IxvaLiaHelper
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooAiResultActivity
import com.pelvelix.newprint.tattoo.TattooGalleryActivity

class AiResultClickListener(
    private val activity: TattooAiResultActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0, 2 -> activity.showExitConfirm()
            1 -> activity.startActivity(TattooGalleryActivity::class.java)
            3 -> {
                // TextUtils.isEmpty is true for null as well as for an empty string, so both show
                // save_failed.
                if (TextUtils.isEmpty(activity.resultPath)) {
                    activity.showToast(R.string.save_failed)
                } else {
                    val perms = mutableListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    // Storage permissions are not requested on Android 13 and later
                    val denied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 the array is empty, so no storage permission is named in
                        // the check or the request.
                        arrayOfNulls<String>(0)
                    } else {
                        perms.toTypedArray()
                    }
                    if (activity.hasPermissions(*denied)) {
                        // resultPath is read again; if it is null by now, nothing is saved.
                        activity.resultPath?.let {
                            activity.downloadAndOpen(it, false, true)
                        }
                    } else {
                        activity.showPermissionUsageTip(R.string.permission_photo)
                        activity.requestPermission(AiResultCallback(activity, 2), *denied)
                    }
                }
            }
            4 -> activity.handleExportAction(2)
            5 -> activity.handleExportAction(1)
            8 -> activity.handleExportAction(3)
            6 -> {
                // States 0 and 1 reopen the photo launcher, 2 and 3 the image launcher, each with
                // mode 0 or 1; any other state launches nothing, yet the screen still finishes.
                when (activity.state) {
                    0 ->
                        AiPhotoLauncher.start(activity.mContext, 0, activity.from)
                    1 ->
                        AiPhotoLauncher.start(activity.mContext, 1, activity.from)
                    2 ->
                        AiImageLauncher.launch(activity.mContext, 0, activity.from)
                    3 ->
                        AiImageLauncher.launch(activity.mContext, 1, activity.from)
                }
                activity.finish()
            }
            else -> {
                // Any action outside 0 to 6 and 8 ends up in this branch. While a picture is
                // being drawn, another tap says so and asks for no second one.
                if (activity.hasLoaded) {
                    activity.showToast(R.string.ai_generating_wait)
                } else {
                    IxvaLiaHelper.runIfAffordable(activity, activity.getModeKey()) { activity.requestGeneration() }
                }
            }
        }
    }
}
