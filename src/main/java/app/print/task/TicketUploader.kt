/*
 * Uploads media files one after another and hands the collected URLs to a success callback, or a
 * message to an error callback. uploadItems filters the items and starts at index 0. uploadFileAt
 * and UploadCallback then call each other one file at a time, appending to a shared uploadedUrls
 * list in order.
 */
package app.print.task

import app.ticket.view.MediaItem
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.dorvivia.api.ApiHelper
import java.io.File

object TicketUploader {

    @JvmStatic
    fun uploadItems(activity: InitActivity, items: ArrayList<MediaItem>, onSuccessCallback: (List<String>) -> Any?, onErrorCallback: (String) -> Unit) {
        // Items with null or empty paths are skipped; if none remain, success fires at once with
        // an empty list.
        val pending = ArrayList<MediaItem>()
        for (item in items) {
            if (!item.path.isNullOrEmpty()) {
                pending.add(item)
            }
        }
        if (pending.isEmpty()) {
            onSuccessCallback.invoke(emptyList())
            return
        }
        uploadFileAt(0, activity, pending, ArrayList(), onSuccessCallback, onErrorCallback)
    }

    // Uploads the file at the given index; each finished upload continues with the next one
    @JvmStatic
    fun uploadFileAt(index: Int, activity: InitActivity, items: ArrayList<MediaItem>, uploadedUrls: ArrayList<String>, onSuccessCallback: (List<String>) -> Any?, onErrorCallback: (String) -> Unit) {
        // Once the activity is finishing or destroyed, the chain stops without calling either
        // callback.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (index >= items.size) {
            onSuccessCallback.invoke(uploadedUrls)
            return
        }
        val file = File(items[index].path)
        // A missing or zero-length file ends the chain with an error, and URLs uploaded so far are
        // not passed on.
        if (!file.exists() || file.length() <= 0L) {
            onErrorCallback.invoke(activity.getString(R.string.service_ticket_upload_file_missing))
            return
        }
        ApiHelper.getInstance().uploadFileOss(activity, file, UploadCallback(index, activity, uploadedUrls, items, onErrorCallback, onSuccessCallback))
    }
}
