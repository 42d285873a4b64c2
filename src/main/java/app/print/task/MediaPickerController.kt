/*
 * Turns album picks and camera captures into a queue of (path, isVideo) pairs and starts a
 * PrintActionRunnable for one pair at a time. handlePickedUri, handlePickedUris and enqueueUpload
 * first check the video rule and the quota, then raise pendingCount and call processNext.
 * processNext launches a task only while busy is false and dismisses the loading dialog once the
 * queue is empty. This class sets busy but never clears it, so the next item starts only after
 * busy is reset elsewhere and processNext is called again.
 */
package app.print.task

import android.Manifest
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.CallbackAdapter
import app.callback5.TaskExecutor
import com.bumptech.glide.FileHelpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import java.io.File
import java.util.ArrayDeque

/**
 * Picks photos and videos from the album or camera and processes them one at a time.
 * At most 3 media are allowed, counting those reported by [quotaProvider].
 */
class MediaPickerController(
    @JvmField val activity: InitActivity,
    val albumSingleLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    val albumMultiLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    val allowVideo: Boolean,
    val sink: (Any?, Any?) -> Unit,
    val quotaProvider: () -> Int
) {
    /**
     * Output file prepared before a camera launch. CaptureResultCallback reads it and sets it back
     * to null.
     */
    @JvmField var pendingFile: File? = null
    @JvmField val queue = ArrayDeque<Pair<String, Boolean>>()
    /**
     * Raised for each item enqueueUpload accepts and subtracted in remainingQuota. This class
     * never lowers it.
     */
    @JvmField var pendingCount = 0
    @JvmField var busy = false

    /**
     * A ".mp4" suffix (any case) goes to the Movies folder, falling back to Pictures, and other
     * suffixes go to Pictures. If external storage returns null, filesDir is used. The name is
     * ticket_<current millis><suffix>, and any exception yields null.
     */
    fun createOutputFile(suffix: String): File? {
        try {
            val dir = if (suffix.equals(".mp4", ignoreCase = true)) {
                activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                    ?: activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } else {
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } ?: activity.filesDir
            if (dir?.exists() != true) dir?.mkdirs()
            return File(dir, "ticket_${System.currentTimeMillis()}$suffix")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun enqueueUpload(filePath: String, isVideo: Boolean): Boolean {
        if (isVideo && !allowVideo) {
            activity.showToast(R.string.onlyVideoTip)
            return false
        }
        // The quota is checked before counting. With quotaProvider() = 2 and pendingCount = 1 the
        // remaining quota is 0, so the item is refused with the max-count toast.
        if (remainingQuota() <= 0) {
            activity.showToast(activity.getString(R.string.maxMediaCountTip, 3))
            return false
        }
        pendingCount++
        queue.add(Pair(filePath, isVideo))
        processNext()
        return true
    }

    fun handlePickedUri(uri: Uri?): Boolean {
        if (uri == null) return false
        val filePath = FileHelpers.getPathFromUri(activity, uri)
        if (filePath.isNullOrEmpty()) {
            activity.showToast(R.string.photoAddFailure)
            return false
        }
        // The resolver's MIME type decides first, and any "video/" type means video. Only when it
        // is null or empty does the file extension decide, where mp4, mov, 3gp and mkv count as
        // video.
        val isVideo = activity.contentResolver.getType(uri)
            ?.takeIf { it.isNotEmpty() }
            ?.startsWith("video/")
            ?: run {
                val ext = MimeTypeMap.getFileExtensionFromUrl(filePath)
                    ?.takeIf { it.isNotEmpty() }
                    ?: filePath.substringAfterLast('.', missingDelimiterValue = "")
                ext.equals("mp4", true) || ext.equals("mov", true) ||
                        ext.equals("3gp", true) || ext.equals("mkv", true)
            }
        return enqueueUpload(filePath, isVideo)
    }

    fun handlePickedUris(uris: List<Uri>?) {
        if (uris.isNullOrEmpty()) return
        // The local countdown stops the loop once the slots are used, and a URI that fails does
        // not use a slot. With 2 slots and three URIs, the first two are accepted and the third
        // triggers the toast.
        var remaining = remainingQuota()
        for (uri in uris) {
            if (remaining <= 0) {
                activity.showToast(activity.getString(R.string.maxMediaCountTip, 3))
                break
            }
            if (handlePickedUri(uri)) remaining--
        }
    }

    fun launchPicker() {
        val remaining = remainingQuota()
        if (remaining <= 0) {
            activity.showToast(activity.getString(R.string.maxMediaCountTip, 3))
            return
        }
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(
                if (allowVideo) ActivityResultContracts.PickVisualMedia.ImageAndVideo
                else ActivityResultContracts.PickVisualMedia.ImageOnly
            )
            .build()
        // With one slot left, the single-pick launcher is used so the user cannot select more than
        // fits.
        if (remaining == 1) albumSingleLauncher.launch(request) else albumMultiLauncher.launch(request)
    }

    fun processNext() {
        // While a task runs, new items stay queued.
        if (busy) return
        val item = queue.poll()
        if (item == null) {
            activity.dismissLoadingDialog()
            return
        }
        busy = true
        TaskExecutor.getInstance().execute(PrintActionRunnable(item.second, item.first, this))
    }

    /**
     * For example, quotaProvider() = 1 and pendingCount = 1 give 1. coerceAtLeast keeps the result
     * from going negative.
     */
    fun remainingQuota(): Int =
        (3 - quotaProvider() - pendingCount).coerceAtLeast(0)

    fun requestCameraPermission(onGranted: () -> Unit) {
        val permission = arrayOf(Manifest.permission.CAMERA)
        // The usage tip appears only when the permission is not held yet. The request runs either
        // way, with onGranted wrapped in CallbackAdapter with code 23.
        if (!activity.hasPermissions(*permission)) {
            activity.showPermissionUsageTip(R.string.tipPermissionCamera)
        }
        activity.requestPermission(CallbackAdapter(onGranted, 23), *permission)
    }

    companion object {
        const val MAX_VIDEO_DURATION_SEC = 15
    }
}
