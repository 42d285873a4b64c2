/*
 * Long-press listener shared by two kinds of host. With action 0 the host is
 * TattooAdjustmentsActivity, and a long press shows the unprocessed source bitmap. Any other
 * action treats the host as a BaseDraggableModule and starts an item drag.
 */
package app.tattoo.ai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.R
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity

class AdjustmentsLongClickListener(
    val host: Any,
    val action: Int,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        return when {
            action != 0 -> {
                // The drag module's own toggle-view long press: start dragging the holder the
                // adapter tagged on the view.
                val module = host as BaseDraggableModule
                if (module.isDragEnabled) {
                    module.itemTouchHelper.startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
                }
                // Returning true consumes the press even when dragging is disabled.
                true
            }
            else -> {
                with(host as TattooAdjustmentsActivity) {
                    viewBind.iconRight.setImageBitmap(sourceBitmap)
                }
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // can still react.
                false
            }
        }
    }

}
