/*
 * Keeps one process-wide list of printer models, tied to the printer category it was loaded for.
 * loadPrinterModels answers from that list when the category is unchanged. Otherwise it clears the
 * list and requests it again.
 */
package app.device.callbacks

import android.content.Context
import app.callback.CallbackAdapter
import app.prefs.AppUtil
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.DeviceMachine

object PrinterModelCache {
    @JvmField
    val printerModels = ArrayList<DeviceMachine>()
    @JvmField
    var selectedMachine: DeviceMachine? = null
    @JvmField
    var categoryValue: Int = 0

    @JvmStatic
    fun loadPrinterModels(mContext: Context, callback: (List<DeviceMachine>, DeviceMachine?) -> Any?) {
        val action = TicketClickAction(0, mContext, callback)
        // The category defaults to 1 when unset. On the first call the list is empty, so a fetch
        // always happens. For example, if the list was cached for category 2 and the preference
        // now says 3, the list is cleared, 3 is stored, and the request goes out.
        val categoryValue = AppUtil.getPrefInt(mContext, 1, "printer_category_value")
        // Reuse the cached list while the printer category is unchanged
        if (printerModels.isNotEmpty() && this.categoryValue == categoryValue) {
            action.invoke()
            return
        }
        // The list is cleared before the request, so models from the previous category are never
        // served.
        printerModels.clear()
        this.categoryValue = categoryValue
        ApiHelper.getInstance().getPrinterModelList(mContext, CallbackAdapter(action, 11))
    }
}
