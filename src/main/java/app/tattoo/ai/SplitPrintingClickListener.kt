package app.tattoo.ai

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.prefs.AppUtil
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity

/**
 * Each instance handles one button, chosen by action: 0 closes, 1 opens size adjustment, 2–5
 * change the column and row counts, 6–7 switch units, and any other value confirms.
 */
class SplitPrintingClickListener(
    val activity: TattooSplitPrintingActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            when (action) {
                0 -> finish()
                1 -> AdjustSizeLauncher.launch(
                    activity,
                    canvasWidth.value,
                    canvasHeight.value,
                    paperWidth.value,
                    paperHeight.value,
                ) { result -> onAdjustSizeResult(result) }
                2 -> {
                    // gridView counts are zero-based, so a stored 0 means one column. Growth stops
                    // at maxGridCount.
                    if (viewBind.gridView.columns < maxGridCount) {
                        val grid = viewBind.gridView
                        grid.columns = grid.columns + 1
                        updateGrid()
                    }
                }
                3 -> {
                    // Stops at 0, which is a single column.
                    if (viewBind.gridView.columns > 0) {
                        val grid = viewBind.gridView
                        grid.columns = grid.columns - 1
                        updateGrid()
                    }
                }
                4 -> {
                    if (viewBind.gridView.rows < maxGridCount) {
                        val grid = viewBind.gridView
                        grid.rows = grid.rows + 1
                        updateGrid()
                    }
                }
                5 -> {
                    if (viewBind.gridView.rows > 0) {
                        val grid = viewBind.gridView
                        grid.rows = grid.rows - 1
                        updateGrid()
                    }
                }
                6 -> {
                    setUnit(0)
                    // The chosen unit is also saved under "unit_type" as "in" or "mm".
                    AppUtil.putString(activity, null, "unit_type", "in")
                }
                7 -> {
                    setUnit(1)
                    AppUtil.putString(activity, null, "unit_type", "mm")
                }
                else -> {
                    // With no image path, the grid and sizes go back to the caller as a result.
                    // Otherwise they go to the editor.
                    val empty = TextUtils.isEmpty(path)
                    if (empty) {
                        // No source image: hand the grid and sizes back to the caller
                        val intent = Intent()
                        // Stored counts are zero-based, so rows = 2 sends 3.
                        intent.putExtra("row", viewBind.gridView.rows + 1)
                        intent.putExtra("column", viewBind.gridView.columns + 1)
                        intent.putExtra("canvasWidth", canvasWidth.value)
                        intent.putExtra("canvasHeight", canvasHeight.value)
                        intent.putExtra("paperWidth", paperWidth.value)
                        intent.putExtra("paperHeight", paperHeight.value)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        val row = viewBind.gridView.rows + 1
                        val column = viewBind.gridView.columns + 1
                        val intent = Intent(activity, TattooEditPageActivity::class.java)
                        intent.putExtra("path", path)
                        intent.putExtra("canvasWidth", canvasWidth.value)
                        intent.putExtra("canvasHeight", canvasHeight.value)
                        intent.putExtra("paperWidth", paperWidth.value)
                        intent.putExtra("paperHeight", paperHeight.value)
                        intent.putExtra("row", row)
                        intent.putExtra("column", column)
                        intent.putExtra("isFromSplit", true)
                        startActivity(intent)
                        // The split screen closes after launching the editor, so it is not left on
                        // the back stack.
                        finish()
                    }
                }
            }
        }
    }

}
