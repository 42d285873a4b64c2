/*
 * Handles the history screen's buttons, with type choosing the action: back, toggle edit mode,
 * toggle select-all, or delete the selected ids. The selection lives in adapter.selectedIds, and
 * activity.loading holds the select-all state that clearButton mirrors.
 */
package app.wifi.callbacks

import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity

internal class WifiPrintHistoryClickListener(private val activity: WifiPrintHistoryActivity, private val type: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_BACK -> {
                activity.finish()
            }
            TYPE_EDIT -> {
                val edit = activity.editMode
                // The flag is flipped first, and the code then branches on the old value. An old
                // value of false means edit mode is being entered.
                activity.editMode = !edit
                if (!edit) {
                    with(activity.viewBind) {
                        shareImage
                            .setImageResource(R.drawable.icon_tattoo_setting_selected)
                        contentLayout.visibility = View.VISIBLE
                    }
                } else {
                    with(activity.viewBind) {
                        shareImage
                            .setImageResource(R.drawable.icon_tattoo_setting)
                        // Leaving edit mode resets the select-all state and its checkbox, so the
                        // next entry into edit mode starts unchecked.
                        contentLayout.visibility = View.GONE
                        activity.loading = false
                        clearButton.setCheck(false)
                    }
                }
                with(activity.adapter) {
                    editMode = activity.editMode
                    // Every row is notified with a non-null payload, so the adapter receives a
                    // payload and can update rows partly instead of doing a plain rebind.
                    notifyItemRangeChanged(0, data.size, "")
                }
            }
            TYPE_ALL -> {
                activity.loading = !activity.loading
                val check = activity.loading
                activity.viewBind.clearButton.setCheck(check)
                with(activity.adapter) {
                    if (check) {
                        // The set is cleared before refilling, so selectedIds ends up holding
                        // exactly the ids in data.
                        selectedIds.clear()
                        data.forEach { data ->
                            selectedIds.add(data.id)
                        }
                    } else {
                        selectedIds.clear()
                    }
                    notifyItemRangeChanged(0, data.size, "")
                }
            }
            else -> {
                // TYPE_DELETE and any unlisted type land here. A copy of the selection is passed,
                // so later changes to selectedIds do not alter the request.
                if (activity.adapter.selectedIds.isEmpty()) {
                    activity.showToast(R.string.history_select_to_delete)
                    return
                }
                activity.deleteHistory(activity.adapter.selectedIds.toList())
            }
        }
    }

    companion object {
        internal const val TYPE_BACK = 0
        internal const val TYPE_EDIT = 1
        internal const val TYPE_ALL = 2
        internal const val TYPE_DELETE = 3
    }
}
