package timer

import java.util.Timer

/** The half-inch editor's timer; the editor cancels it and clears running when it is destroyed. */
class AutoSaveTimer : Timer() {
    @JvmField
    var listener: Runnable? = null

    @JvmField
    var running = false
}
