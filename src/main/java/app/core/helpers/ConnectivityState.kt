package app.core.helpers

import java.lang.ref.WeakReference

/**
 * The last known online state for one owner. The owner is held weakly; once it is gone, [stopWatcher]
 * stops the watcher instead of recording the state.
 */
class ConnectivityState(owner: Any) {
    @JvmField
    val ownerRef: WeakReference<Any> = WeakReference(owner)

    @JvmField
    @Volatile
    var isConnected: Boolean = false

    @JvmField
    var watcher: ConnectivityWatcher? = null

    fun stopWatcher() {
        watcher?.shutdown()
        watcher = null
    }
}
