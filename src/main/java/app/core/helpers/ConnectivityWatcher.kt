package app.core.helpers

/** Watches the device's network: [a] registers and says whether it is online now, [shutdown] stops. */
interface ConnectivityWatcher {
    fun a(): Boolean

    fun shutdown()
}
