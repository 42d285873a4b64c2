/*
 * Handles every button on the split-printing screen, one action per listener instance. It closes
 * the screen, opens the size editor and applies its millimetre results, steps grid rows and
 * columns within 0 to maxCount, and switches and saves the unit. The final action finishes with
 * the chosen layout. It returns the grid and sizes to the caller, or, when an image path is
 * present, forwards them with that path to TattooEditPageActivity. Grid counts are stored
 * zero-based and become real counts only when they leave this screen.
 */
package app.tattoo.ai

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.prefs.AppUtil
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity

class SplitPrintingClickListener(
    val activity: TattooSplitPrintingActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            when (action) {
                0 -> finish()
                // Current sizes are passed in millimetres in the order canvas width, canvas
                // height, paper width, paper height.
                1 -> AdjustSizeLauncher.startAdjustSize(
                    activity,
                    canvasWidth.millimeters,
                    canvasHeight.millimeters,
                    paperWidth.millimeters,
                    paperHeight.millimeters,
                ) { cw, ch, pw, ph ->
                    // The adjust screen answers in millimetres, canvas first, then paper.
                    canvasWidth.setMillimeters(cw)
                    canvasHeight.setMillimeters(ch)
                    paperWidth.setMillimeters(pw)
                    paperHeight.setMillimeters(ph)
                    // The labels are refreshed once, after all four models have changed, so they
                    // show the four new sizes together.
                    updateValueLabels()
                }
                2 -> {
                    // gridView counts are zero-based, so a stored 0 means one column. Growth stops
                    // at maxCount.
                    if (viewBinding.tattooGridView.columns < maxCount) {
                        val grid = viewBinding.tattooGridView
                        grid.columns = grid.columns + 1
                        updateGridLabels()
                    }
                }
                3 -> {
                    // The lower bound of 0 keeps at least one column, since the stored count is
                    // zero-based.
                    if (viewBinding.tattooGridView.columns > 0) {
                        val grid = viewBinding.tattooGridView
                        grid.columns = grid.columns - 1
                        updateGridLabels()
                    }
                }
                4 -> {
                    // Rows follow the same range as columns: stored 0 to maxCount, which means 1
                    // to maxCount+1 rows once passed on.
                    if (viewBinding.tattooGridView.rows < maxCount) {
                        val grid = viewBinding.tattooGridView
                        grid.rows = grid.rows + 1
                        updateGridLabels()
                    }
                }
                5 -> {
                    if (viewBinding.tattooGridView.rows > 0) {
                        val grid = viewBinding.tattooGridView
                        grid.rows = grid.rows - 1
                        updateGridLabels()
                    }
                }
                6 -> {
                    // Unit index 0 pairs with the saved string "in", and index 1 with "mm", both
                    // under the unit_type key.
                    switchUnit(0)
                    AppUtil.putPrefString(activity, null, "unit_type", "in")
                }
                7 -> {
                    switchUnit(1)
                    AppUtil.putPrefString(activity, null, "unit_type", "mm")
                }
                else -> {
                    // TextUtils.isEmpty treats both a null and an empty path as having no source
                    // image.
                    val empty = TextUtils.isEmpty(path)
                    if (empty) {
                        // No source image: hand the grid and sizes back to the caller
                        val intent = Intent()
                        // The extras hold real counts: a stored 2 rows is sent as row 3.
                        intent.putExtra("row", viewBinding.tattooGridView.rows + 1)
                        intent.putExtra("column", viewBinding.tattooGridView.columns + 1)
                        intent.putExtra("canvasWidth", canvasWidth.millimeters)
                        intent.putExtra("canvasHeight", canvasHeight.millimeters)
                        intent.putExtra("paperWidth", paperWidth.millimeters)
                        intent.putExtra("paperHeight", paperHeight.millimeters)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        val row = viewBinding.tattooGridView.rows + 1
                        val column = viewBinding.tattooGridView.columns + 1
                        // With a source image, the layout goes forward to the edit page instead.
                        // isFromSplit marks where it came from, and finish removes this screen
                        // from the back stack.
                        val intent = Intent(activity, TattooEditPageActivity::class.java)
                        intent.putExtra("path", path)
                        intent.putExtra("canvasWidth", canvasWidth.millimeters)
                        intent.putExtra("canvasHeight", canvasHeight.millimeters)
                        intent.putExtra("paperWidth", paperWidth.millimeters)
                        intent.putExtra("paperHeight", paperHeight.millimeters)
                        intent.putExtra("row", row)
                        intent.putExtra("column", column)
                        intent.putExtra("isFromSplit", true)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

}
