package formatter

import canvas.ValueFormatter as CanvasValueFormatter

/**
 * Text of a size stepper. The callers pass kind 10, the label size in whole millimetres: the value
 * shows without decimals and typed text reads back as a number (0 when it is not one).
 */
class ValueFormatter(@JvmField val kind: Int) : CanvasValueFormatter {

    override fun formatValue(value: Float): CharSequence = value.toInt().toString()

    override fun textToValue(textValueStr: String?): Float = textValueStr?.trim()?.toFloatOrNull() ?: 0f
}
