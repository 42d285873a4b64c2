/*
 * Writes typed dimension values back into the adjust-size activity's models as the user edits one
 * of four fields. Each instance is bound to one field by action: 0 is paper width, 1 paper height,
 * 2 canvas width, and any other value canvas height. Only afterTextChanged does work; the other
 * two callbacks are empty.
 */
package app.tattoo.ai

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.pelvelix.newprint.tattoo.TattooAdjustSizeActivity

class AdjustSizeTextWatcher(
    val activity: TattooAdjustSizeActivity,
    val action: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        with(activity) {
            when (action) {
                0 -> {
                    // Text that changes while the field lacks focus is ignored, so setText calls
                    // made on other fields do not feed back into the models. Empty text is skipped
                    // too, leaving the previous value in place.
                    if (viewBind.etPaperWidth.hasFocus() && !TextUtils.isEmpty(s)) {
                        // Input that does not parse, such as a lone minus sign, returns early and
                        // keeps the model's last value.
                        val value = s.toString().toFloatOrNull() ?: return
                        // isMetric decides how the typed number is read: 25.4 is stored as 25.4 mm
                        // in metric mode, but in imperial mode it goes to setInches.
                        if (isMetric) {
                            paperWidthModel.setMillimeters(value)
                        } else {
                            paperWidthModel.setInches(value)
                        }
                    }
                }
                1 -> {
                    if (viewBind.etPaperHeight.hasFocus() && !TextUtils.isEmpty(s)) {
                        val value = s.toString().toFloatOrNull() ?: return
                        if (isMetric) {
                            paperHeightModel.setMillimeters(value)
                        } else {
                            paperHeightModel.setInches(value)
                        }
                    }
                }
                2 -> {
                    if (viewBind.etCanvasWidth.hasFocus() && !TextUtils.isEmpty(s)) {
                        val value = s.toString().toFloatOrNull() ?: return
                        if (isMetric) {
                            canvasWidthModel.setMillimeters(value)
                        } else {
                            canvasWidthModel.setInches(value)
                        }
                    }
                }
                else -> {
                    if (viewBind.etCanvasHeight.hasFocus() && !TextUtils.isEmpty(s)) {
                        val value = s.toString().toFloatOrNull() ?: return
                        if (isMetric) {
                            canvasHeightModel.setMillimeters(value)
                        } else {
                            canvasHeightModel.setInches(value)
                        }
                    }
                }
            }
        }
    }
}
