/*
 * Receives notebook request results and permission outcomes for the notebook list. Type 0 handles
 * a newly created notebook and any other type replaces the list; both close the loading dialog. As
 * a PermissionAction it decides which screen opens once permission is granted, and a denial does
 * nothing.
 */
package app.mistake

import android.content.Intent
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.MistakeNotebook
import app.permission.PrinterManager
import app.list.PermissionAction

class MistakeNotebookResultCallback(private val activity: MistakeNotebookListActivity, private val type: Int) : OnResultCallback<Any?>, PermissionAction {

    override fun onResult(code: Int, result: Any?) {
        when (type) {
            0 -> {
                (result as MistakeNotebook?)?.apply {
                    // A new notebook starts with zero mistakes, so tapping it shows the
                    // add-mistakes hint instead of opening an empty list.
                    topicCount = "0"
                    activity.adapter?.addData(this)
                }
                activity.dismissLoadingDialog()
            }

            else -> {
                activity.dismissLoadingDialog()
                // setList replaces all of the adapter's data with the loaded notebooks.
                activity.adapter?.setList(result as MutableList<MistakeNotebook>?)
            }
        }

    }

    override fun onError(code: Int, msg: String) {
        when (type) {
            // A failed create only closes the dialog; a failed list load also shows the message.
            0 -> {
                activity.dismissLoadingDialog()
            }

            else -> {
                activity.showToast(msg)
                activity.dismissLoadingDialog()
            }
        }
    }

    override fun onDenied(perms: MutableList<out String>?) {

    }

    /**
     * On grant, the capture screen (crop, rectify, type 3) opens if a printer is connected and
     * the user is logged in. Otherwise the device list opens.
     */
    override fun onGranted(perms: MutableList<out String>?) {
        if (PrinterManager.isConnected() && AppState.isLogin) {
            val intent = Intent(activity, TakePhotosActivity::class.java)
            intent.putExtra("useCrop", true)
            intent.putExtra("useRectify", true)
            intent.putExtra("type", 3)
            activity.startActivity(intent)
        } else {
            activity.startActivity(DeviceListActivity::class.java)
        }
    }
}
