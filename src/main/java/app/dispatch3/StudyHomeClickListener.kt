/*
 * Handles the study home's top buttons by the action fixed at construction. ALL_TEMPLATE opens the
 * Flutter editor directly. The image-print and photo actions first show a usage tip when
 * permissions are missing. They then ask the fragment to check permissions, passing a callback
 * that carries the flow on.
 */
package app.dispatch3

import android.Manifest
import android.os.Build
import android.view.View
import app.analytics.TrackEvent
import app.flutter.print.MultiCallbackHandler
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.StudyHomeFragment
import com.dorvivia.common.base.BaseActivity

/**
 * 首页点击相关
 */
class StudyHomeClickListener(private val fragment: StudyHomeFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ALL_TEMPLATE -> {
                FlutterLabelEditorActivity.openWithFlag(fragment.mContext, false)
            }

            ORIGINAL_IMG -> {
                fragment.recordPageEvent(TrackEvent.clk_home_img_print, null)
                // From Android 13 (TIRAMISU) only CAMERA is requested; earlier versions also
                // request READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                // The tip appears only when some permission is still missing, but checkPermissions
                // runs either way, so the callback decides what comes next.
                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) {
                    fragment.showPermissionUsageTip(R.string.permission_img_usage_tip)
                }
                fragment.checkPermissions(
                    StudyHomeActionCallback(fragment, StudyHomeActionCallback.ORIGINAL_IMG),
                    *permission
                )
            }

            TAKE_PHOTO -> {
                val activity = fragment.activity
                // Without a BaseActivity host the photo button does nothing at all.
                if (activity is BaseActivity) {
                    val permission = arrayOf(Manifest.permission.CAMERA)
                    if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) {
                        fragment.showPermissionUsageTip(R.string.permission_only_camera_uage_tip)
                    }
                    // The handler is built with 14 and the activity. This request is CAMERA alone
                    // on every Android version.
                    fragment.checkPermissions(
                        MultiCallbackHandler(
                            14, activity, fragment
                        ), Manifest.permission.CAMERA
                    )
                }
            }
        }
    }

    companion object {
        //全部模板
        const val ALL_TEMPLATE = 2

        //原图打印
        const val ORIGINAL_IMG = 1

        //拍照
        const val TAKE_PHOTO = 0
    }

}
