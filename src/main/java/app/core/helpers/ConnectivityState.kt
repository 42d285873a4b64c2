package app.core.helpers

import java.lang.ref.WeakReference

/**
 * The last known online state for one owner. The owner is held weakly; once it is gone, [a]
 * stops the watcher instead of recording the state.
 */
class ConnectivityState(owner: Any) {
    @JvmField
    val b: WeakReference<Any> = WeakReference(owner)

    @JvmField
    @Volatile
    var d: Boolean = false

    @JvmField
    var watcher: ConnectivityWatcher? = null

    fun a() {
        watcher?.shutdown()
        watcher = null
    }
}
