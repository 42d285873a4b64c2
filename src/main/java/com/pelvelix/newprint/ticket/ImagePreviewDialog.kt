package com.pelvelix.newprint.ticket

import android.content.Context
import app.preview.VideoPreviewDialog
import com.pelvelix.newprint.R

/** Full-screen preview of one ticket attachment (image or video), by URL, path or Uri. */
class ImagePreviewDialog(private val context: Context, private val media: Any?) {
    fun show() {
        VideoPreviewDialog(context, R.style.Full_Dialog).loadMedia(media.toString())
    }
}
