/*
 * Collects one Glide bitmap per page into a shared, pre-sized list. Several targets share one
 * countdown, so the callback runs once, after every load has finished.
 */
package com.pelvelix.newprint.print

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.atomic.AtomicInteger

class PageBackgroundTarget(
    private val bitmaps: MutableList<Bitmap>,
    private val index: Int,
    private val pending: AtomicInteger,
    private val callback: (List<Bitmap>) -> Unit
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        bitmaps[index] = resource
        // Whichever target brings the shared count to zero delivers the whole list.
        if (pending.decrementAndGet() == 0) {
            callback(bitmaps)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // No-op
    }

    /**
     * A failed load still counts down so the callback is not held back, and its slot keeps
     * whatever it held before.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (pending.decrementAndGet() == 0) {
            callback(bitmaps)
        }
    }
}
