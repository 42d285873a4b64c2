/*
 * Restores one toolbar text view of the mistake list to its unselected look, gray text and the
 * normal icon, when a popup window closes. The type code picks the view: 0 the fourth, 1 the
 * first, any other value the second.
 */
package app.mistake

import android.widget.PopupWindow
import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.activity.MistakeListActivity

class MistakeListDismissListener(private val activity: MistakeListActivity, private val type: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (type) {
            0 -> {
                activity.binding.fourthTextView.setTextColor(activity.getColor(R.color.grayTextColor))
                activity.binding.fourthTextView.setDrawable(R.drawable.print_tool_launcher_ic_normal)
            }

            1 -> {
                activity.binding.firstTextView.setTextColor(activity.getColor(R.color.grayTextColor))
                activity.binding.firstTextView.setDrawable(R.drawable.print_tool_launcher_ic_normal)
            }

            else -> {
                activity.binding.secondTextView.setTextColor(activity.getColor(R.color.grayTextColor))
                activity.binding.secondTextView.setDrawable(R.drawable.print_tool_launcher_ic_normal)
            }
        }
    }
}
