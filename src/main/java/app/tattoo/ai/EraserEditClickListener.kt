/*
 * Routes taps on the eraser editing screen's buttons to the activity, one action per listener
 * instance. The actions close the screen, undo or redo on graffitiView, select a pen width, or
 * start the export.
 */
package app.tattoo.ai

import android.view.View
import app.callback5.TaskExecutor
import com.pelvelix.newprint.print.view.SwitchTaskRunnable
import com.pelvelix.newprint.tattoo.TattooEraserEditActivity

class EraserEditClickListener(
    val activity: TattooEraserEditActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            // Actions 0 and 3 both close, 1 undoes, 2 exports. Actions 4–9 map to widths 0–5.
            // Any other action redoes.
            when (action) {
                0 -> finish()
                1 -> viewBind.graffitiView.undo()
                2 -> {
                    // Export shows a loading dialog, then hands the work to TaskExecutor as
                    // SwitchTaskRunnable with code 23, so the click returns without waiting for
                    // it.
                    showLoadingDialog()
                    TaskExecutor.getInstance().execute(SwitchTaskRunnable(activity, 23))
                }
                3 -> finish()
                4 -> selectPaintWidth(0)
                5 -> selectPaintWidth(1)
                6 -> selectPaintWidth(2)
                7 -> selectPaintWidth(3)
                8 -> selectPaintWidth(4)
                9 -> selectPaintWidth(5)
                else -> viewBind.graffitiView.reundo()
            }
        }
    }

}
