/*
 * load records the path, clears any earlier bitmap and shows the dialog at once, while Glide fills
 * the picture in later. onPrint reads either that path or that bitmap. So in mode 1, a tap before
 * the picture has loaded does nothing, and the dialog stays open.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.callback5.FilePathCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvelix.newprint.R
import java.io.File
import java.io.FileOutputStream

/**
 * Shows one picture full width. With a callback set, its print button hands the picture on as a
 * local file: mode 0 takes the path as it is, mode 1 first saves the loaded picture to the cache.
 */
class ImageLoader(context: Context) : Dialog(context) {

    @JvmField
    var mode = 0

    @JvmField
    var callback: FilePathCallback? = null

    private val imageView: ImageView
    private val printButton: View
    private var path: String? = null
    private var bitmap: Bitmap? = null

    init {
        setContentView(R.layout.dialog_ai_look_image)
        imageView = requireViewById<ImageView>(R.id.imageView)
        printButton = requireViewById<View>(R.id.printButton)
        imageView.setOnClickListener { dismiss() }
        printButton.setOnClickListener { onPrint() }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun load(path: String?) {
        this.path = path
        // Clearing the old bitmap keeps mode 1 from saving the picture from a previous load.
        bitmap = null
        // The button's visibility is decided only here, so callback has to be set before load; a
        // callback set afterwards leaves the button hidden.
        printButton.visibility = if (callback == null) View.GONE else View.VISIBLE
        Glide.with(context).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
                imageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        })
        show()
    }

    private fun onPrint() {
        val listener = callback ?: return
        if (mode == 0) {
            path?.let { listener.onResult(it) }
        } else {
            val loaded = bitmap ?: return
            // The millisecond timestamp gives each save its own file name in the cache folder.
            val file = File(context.cacheDir, "ai_image_" + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { loaded.compress(Bitmap.CompressFormat.PNG, 100, it) }
            listener.onResult(file.path)
        }
        dismiss()
    }
}
