package app.tattoo.ai

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.editor.bean.LabelSize
import com.pelvelix.newprint.tattoo.TattooAdjustSizeActivity

/**
 * For action 0 a preset fills the paper size. Any other action fills the canvas size.
 */
class AdjustSizeItemClickListener(
    val activity: TattooAdjustSizeActivity,
    val action: Int,
) : OnItemChildClickListener {

    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>, v: View, position: Int) {
        with(activity) {
            when (action) {
                0 -> {
                    // Only the child view with this id reacts. Clicks on other child views of the
                    // item are ignored.
                    if (v.id == 2131296590) {
                        val size = adp.getItem(position) as LabelSize
                        // Preset sizes are applied as millimetres. The fields are then redrawn in
                        // whichever unit is active.
                        paperWidth.setMillimeter(size.width)
                        paperHeight.setMillimeter(size.height)
                        // These setText calls don't write back through AdjustSizeTextWatcher,
                        // which only acts on a focused field.
                        if (isMillimeter) {
                            viewBind.paperWidthEdit.setText(paperWidth.formatMillimeter())
                            viewBind.paperHeightEdit.setText(paperHeight.formatMillimeter())
                        } else {
                            viewBind.paperWidthEdit.setText(paperWidth.formatInch())
                            viewBind.paperHeightEdit.setText(paperHeight.formatInch())
                        }
                    }
                }
                else -> {
                    if (v.id == 2131296590) {
                        val size = adp.getItem(position) as LabelSize
                        canvasWidth.setMillimeter(size.width)
                        canvasHeight.setMillimeter(size.height)
                        if (isMillimeter) {
                            viewBind.canvasWidthEdit.setText(canvasWidth.formatMillimeter())
                            viewBind.canvasHeightEdit.setText(canvasHeight.formatMillimeter())
                        } else {
                            viewBind.canvasWidthEdit.setText(canvasWidth.formatInch())
                            viewBind.canvasHeightEdit.setText(canvasHeight.formatInch())
                        }
                    }
                }
            }
        }
    }

}
