package app.tattoo.ai

import android.view.View
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity

/**
 * For a non-zero action host must be a BaseDraggableModule. For 0 it must be a
 * TattooAdjustmentsActivity.
 */
class AdjustmentsLongClickListener(
    val host: Any,
    val action: Int,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        return when {
            action != 0 -> {
                BaseDraggableModule.b(host as BaseDraggableModule, v)
            }
            else -> {
                with(host as TattooAdjustmentsActivity) {
                    // Shows the unadjusted source while pressed. Returning false leaves the long
                    // press unconsumed.
                    viewBind.iconRight.setImageBitmap(sourceBitmap)
                }
                false
            }
        }
    }

}
