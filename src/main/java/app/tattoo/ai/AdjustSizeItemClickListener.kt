/*
 * Handles taps on a preset-size list in the adjust-size screen. It copies the tapped CanvasSize
 * into one pair of the activity's size models, then writes the result into the matching text
 * fields. The constructor's action picks the pair: 0 sets paper width and height, and any other
 * value sets canvas width and height. Each field is filled after its model is set, so the field
 * shows the model's own formatting in the unit that isMetric selects.
 */
package app.tattoo.ai

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.canvas.CanvasSize
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooAdjustSizeActivity

class AdjustSizeItemClickListener(
    val activity: TattooAdjustSizeActivity,
    val action: Int,
) : OnItemChildClickListener {

    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>, v: View, position: Int) {
        with(activity) {
            when (action) {
                0 -> {
                    // Child clicks from other views in the row are ignored; only the row layout
                    // itself applies a size.
                    if (v.id == R.id.clayout_item) {
                        val size = adp.getItem(position) as CanvasSize
                        // The preset's width and height go to setMillimeters, so preset values are
                        // read as millimetres whatever unit is on screen.
                        paperWidthModel.setMillimeters(size.width.toFloat())
                        paperHeightModel.setMillimeters(size.height.toFloat())
                        // In imperial mode the same millimetre value is shown through
                        // formatInches, so the field shows a converted number, not the preset's
                        // raw figure.
                        if (isMetric) {
                            viewBind.etPaperWidth.setText(paperWidthModel.formatMillimeters())
                            viewBind.etPaperHeight.setText(paperHeightModel.formatMillimeters())
                        } else {
                            viewBind.etPaperWidth.setText(paperWidthModel.formatInches())
                            viewBind.etPaperHeight.setText(paperHeightModel.formatInches())
                        }
                    }
                }
                else -> {
                    // Every action other than 0 takes this branch, so values such as 1 or 5 also
                    // update the canvas pair.
                    if (v.id == R.id.clayout_item) {
                        val size = adp.getItem(position) as CanvasSize
                        canvasWidthModel.setMillimeters(size.width.toFloat())
                        canvasHeightModel.setMillimeters(size.height.toFloat())
                        if (isMetric) {
                            viewBind.etCanvasWidth.setText(canvasWidthModel.formatMillimeters())
                            viewBind.etCanvasHeight.setText(canvasHeightModel.formatMillimeters())
                        } else {
                            viewBind.etCanvasWidth.setText(canvasWidthModel.formatInches())
                            viewBind.etCanvasHeight.setText(canvasHeightModel.formatInches())
                        }
                    }
                }
            }
        }
    }

}
