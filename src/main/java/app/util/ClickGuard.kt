package app.util

import android.os.SystemClock

/** Drops a second tap that comes within half a second of the last accepted one. */
object ClickGuard {
    private const val MIN_INTERVAL_MS = 500L
    private var lastClick = 0L

    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL_MS) return false
        lastClick = now
        return true
    }
}
