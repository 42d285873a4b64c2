package app.device.callbacks

import app.generated.SwitchAction

/** Tells a refresh caller on the main thread that there was nothing to refresh (result 0). */
class SwitchCallbackRunnable(val callback: SwitchAction, val result: Int) : Runnable {
    override fun run() {
        callback.invoke()
    }
}
