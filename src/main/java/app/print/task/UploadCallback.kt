/*
 * Continues the sequential upload chain: each string result is recorded as a URL, and then
 * TicketUploader is asked for the next index.
 */
package app.print.task

import app.ticket.view.MediaItem
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.dorvivia.api.OnResultCallback

class UploadCallback(
    @JvmField val index: Int,
    @JvmField val activity: InitActivity,
    @JvmField val uploadedUrls: ArrayList<String>,
    @JvmField val items: ArrayList<MediaItem>,
    @JvmField val onErrorCallback: (String) -> Unit,
    @JvmField val onSuccessCallback: (List<String>) -> Any?,
) : OnResultCallback<Any?> {

    override fun onError(code: Int, msg: String?) {
        // A null or blank message falls back to the generic failure string.
        onErrorCallback.invoke(msg?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.service_ticket_upload_failed))
    }

    override fun onResult(code: Int, data: Any?) {
        (data as String?)?.takeIf { it.isNotBlank() }?.let {
            uploadedUrls.add(it)
            TicketUploader.uploadFileAt(index + 1, activity, items, uploadedUrls, onSuccessCallback, onErrorCallback)
        } ?: onErrorCallback.invoke(activity.getString(R.string.service_ticket_upload_failed))
    }
}
