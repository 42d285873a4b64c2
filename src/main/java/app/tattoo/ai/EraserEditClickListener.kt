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
            // Actions 0 and 3 both close. Actions 4–9 map to widths 0–5. Any other action redoes.
            when (action) {
                0 -> finish()
                1 -> viewBind.eraserView.undo()
                2 -> {
                    // The loading dialog is shown before the task is queued, so it is already
                    // visible while the task runs.
                    showLoadingDialog()
                    TaskExecutor.getInstance().execute(SwitchTaskRunnable(activity, 23))
                }
                3 -> finish()
                4 -> selectWidth(0)
                5 -> selectWidth(1)
                6 -> selectWidth(2)
                7 -> selectWidth(3)
                8 -> selectWidth(4)
                9 -> selectWidth(5)
                else -> viewBind.eraserView.redo()
            }
        }
    }

}
