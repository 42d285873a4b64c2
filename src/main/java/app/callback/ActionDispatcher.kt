package app.callback

import android.Manifest
import android.content.Intent
import android.os.Build
import app.document.ui.FileHomeResultListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.document.FileHomeActivity
import newprint.home.dialog.OnMenuSelectListener

/**
 * The add menu of the document home (kind 22): action 2 picks a local file, whose result
 * FileHomeResultListener uploads; 0, 1, 3 and 4 open the chat or mail app a document is shared
 * from (the same actions the shipping-label screen's menu offers). Other actions do nothing.
 */
class ActionDispatcher(private val activity: FileHomeActivity, private val kind: Int) : OnMenuSelectListener {

    override fun onSelect(action: Int) {
        if (action == 2) {
            pickFile()
            return
        }
        val pkg = SOURCE_APPS[action] ?: return
        val intent = activity.packageManager.getLaunchIntentForPackage(pkg)
        if (intent == null) {
            activity.showToast(activity.getString(R.string.app_not_installed))
        } else {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun pickFile() {
        // No storage permission is needed from Android 13 on.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            emptyArray()
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (activity.hasPermissions(*permissions)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            activity.startActivityForResult(intent, FileHomeResultListener(activity))
        } else {
            activity.showPermissionUsageTip(R.string.permission_usage_word)
            activity.requestPermission(FileHomeResultListener(activity), *permissions)
        }
    }

    companion object {
        private val SOURCE_APPS = mapOf(
            0 to "com.tencent.mm",
            1 to "com.tencent.mobileqq",
            3 to "com.google.android.gm",
            4 to "com.whatsapp"
        )
    }
}
