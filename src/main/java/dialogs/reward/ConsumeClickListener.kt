package dialogs.reward

import android.view.View

/**
 * The consume dialog's buttons: 0 ticks or unticks "don't remind me", 1 confirms (passing the
 * tick on), 2 cancels.
 */
class ConsumeClickListener(private val dialog: IxvaLiaConsumeDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dontRemind = dialog.binding.confirmButton
        when (index) {
            0 -> dontRemind.isSelected = !dontRemind.isSelected
            1 -> {
                dialog.dismiss()
                dialog.listener.invoke(dontRemind.isSelected)
            }
            else -> dialog.dismiss()
        }
    }
}
