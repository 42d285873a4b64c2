package printer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evrivia.sdk_new.callback.OnEventListener
import com.evrivia.sdk_new.device.PrinterHelper
import com.pelvelix.newprint.print.PrintManager

/**
 * Removes a screen's printer event listener when the screen is destroyed, since PrinterHelper is a
 * singleton and would otherwise keep the screen.
 */
class EventListenerObserver(
    private val printManager: PrintManager,
    private val listener: OnEventListener
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        PrinterHelper.getInstance().removeEventListener(listener)
        printManager.printCallbackRef = null
    }
}
