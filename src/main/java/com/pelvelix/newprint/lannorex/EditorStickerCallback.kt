package com.pelvelix.newprint.lannorex

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import codec.BitmapLoader
import com.bumptech.glide.Glide
import com.pelvelix.newprint.base.InitActivity

/**
 * Loads the picture of a saved image or graffiti sticker while a draft is rebuilt off the main
 * thread ([role] 4: graffiti, 6: image). Glide's get() blocks, which is why this never runs on
 * the UI thread; a failed load gives no drawable and the sticker is dropped.
 */
class EditorStickerCallback(val activity: InitActivity, val role: Int) : BitmapLoader {

    override fun loadDrawable(path: String?): Drawable? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        return try {
            val bitmap = Glide.with(activity).asBitmap().load(path).submit().get()
            BitmapDrawable(activity.resources, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
