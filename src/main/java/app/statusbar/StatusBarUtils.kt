package app.statusbar

import android.content.Context

/** Sizes of the system bars, for screens that draw under the status bar. */
object StatusBarUtils {
    /** The status bar's height in pixels, or 0 where the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
