package app.util

import android.os.SystemClock

/** Lets through one click per short interval, so a double tap does not open a screen twice. */
object ClickGuard {
    private const val INTERVAL_MS = 500L
    private var lastClickAt = 0L

    /** True when the last allowed click was at least the interval ago; that click is then recorded. */
    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < INTERVAL_MS) {
            return false
        }
        lastClickAt = now
        return true
    }
}
