/*
 * Maps the notebook list screen's buttons to actions by the action code given at construction, so
 * one listener instance serves one button. Creating a notebook reuses a single input dialog stored
 * on the activity.
 */
package mistake

import android.Manifest
import android.content.Intent
import android.view.View
import app.mistake.MistakeNotebookClickListener
import app.mistake.MistakeNotebookResultCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity

/**
 * The notebook list's buttons: 0 back, 1 enters edit mode, 2 leaves it, 3 asks for a name and
 * creates a notebook, 4 photographs a new mistake (camera type 3 goes on to the crop screen).
 */
class MistakeNotebookListClickListener(
    private val activity: MistakeNotebookListActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.setEditMode(true)
            2 -> activity.setEditMode(false)
            3 -> {
                // The dialog is built only on first use. Later taps show the same one, and
                // MistakeNotebookClickListener receives the entered name.
                if (activity.dialog == null) {
                    activity.dialog = InputDialog(activity).also {
                        it.resultListener = MistakeNotebookClickListener(activity)
                    }
                }
                activity.dialog?.show()
                activity.dialog?.setTitle(activity.getString(R.string.tips_input_notebook_name))
            }
            else -> {
                val permission = Manifest.permission.CAMERA
                if (activity.hasPermissions(permission)) {
                    val intent = Intent(activity, TakePhotosActivity::class.java)
                    intent.putExtra("type", 3)
                    activity.startActivity(intent)
                } else {
                    activity.showPermissionUsageTip(R.string.permission_usage_camera_tip)
                    activity.requestPermission(MistakeNotebookResultCallback(activity, action), permission)
                }
            }
        }
    }
}
