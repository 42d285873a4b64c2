package dialog

import android.view.View

/**
 * Click on one of the history "more" dialog's actions: the dialog closes and its callback hears
 * which action (0 to 3, fixed per view) was picked.
 */
class AdjustmentsCompanion(private val dialog: PrintHistoryMoreOptionsDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.callback?.onAction(action)
    }
}
