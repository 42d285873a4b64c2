package app.core.helpers

/** Watches the device's network: [isOnline] registers and says whether it is online now, [shutdown] stops. */
interface ConnectivityWatcher {
    fun isOnline(): Boolean

    fun shutdown()
}
