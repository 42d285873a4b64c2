/*
 * Acts on the permission result for the tattoo menu: kind 0 opens picture selection, and any other
 * kind starts the system camera. The camera path makes an empty temp JPEG in the app's pictures
 * directory, exposes it through FileProvider as the capture output, and passes the file in a
 * Ref.ObjectRef to the result handler so it can find the photo afterwards. Both paths check
 * permissions again on the activity before acting, and denial shows the same toast for every kind.
 */
package app.tattoo.ai

import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import app.flutter.print.MultiCallbackHandler
import app.list.PermissionAction
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooMenuActivity
import java.io.File
import java.io.IOException
import java.util.Arrays
import kotlin.jvm.internal.Ref

class TattooMenuPermissionHandler(
    @JvmField val activity: TattooMenuActivity,
    @JvmField val permissions: Array<String>,
    @JvmField val kind: Int,
) : PermissionAction {
    override fun onGranted(perms: MutableList<String>) {
        val tattooMenuActivity = activity
        val requestedPermissions = permissions
        when (kind) {
            0 -> {
                // Every requested permission is checked on the activity instead of relying on the
                // perms list passed in.
                if (tattooMenuActivity.hasPermissions(*requestedPermissions)) {
                    val pictureSelectionModel =
                        tattooMenuActivity.getPictureSelectionModel()
                    // The picker reports to a TaggedCallback built with the activity and the tag
                    // 3.
                    pictureSelectionModel.pick(TaggedCallback(tattooMenuActivity, 3))
                }
            }

            else -> {
                // Only the first requested permission is checked here.
                if (tattooMenuActivity.hasPermissions(*Arrays.copyOf(requestedPermissions, 1))) {
                    val intent = Intent("android.media.action.IMAGE_CAPTURE")
                    // If no app can handle the capture intent, nothing happens and no file is
                    // created.
                    if (intent.resolveActivity(tattooMenuActivity.packageManager) != null) {
                        // The holder lets the result handler read the file created below.
                        val photoFileRef = Ref.ObjectRef<File>()
                        try {
                            val fileName = System.currentTimeMillis().toString() + "_"
                            val externalStorageDir =
                                tattooMenuActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            // The timestamp name is the prefix and ".jpeg" the suffix. createTempFile
                            // puts random digits between them, e.g. "<millis>_<digits>.jpeg". A null
                            // directory makes it use the default temp directory.
                            photoFileRef.element = File.createTempFile(
                                fileName,
                                ".jpeg",
                                externalStorageDir,
                            )
                        } catch (e: IOException) {
                            // If the file cannot be created, the camera is not started.
                            return
                        }
                        // The output extra tells the camera to write the photo to this content
                        // URI; its authority is the package name plus .fileprovider and must match
                        // a declared FileProvider.
                        intent.putExtra(
                            "output",
                            FileProvider.getUriForFile(
                                tattooMenuActivity,
                                tattooMenuActivity.packageName.plus(".fileprovider"),
                                photoFileRef.element,
                            ),
                        )
                        tattooMenuActivity.startActivityForResult(
                            intent,
                            MultiCallbackHandler(
                                11,
                                tattooMenuActivity,
                                photoFileRef,
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun onDenied(perms: MutableList<String>) {
        when (kind) {
            0 -> {
                activity.showToast(R.string.permission_required)
            }

            else -> {
                // Denial shows the same message as for kind 0.
                activity.showToast(R.string.permission_required)
            }
        }
    }
}
