package app.device.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.imageview.ProgressTextCallback
import app.permission.OptionChangeListener
import app.permission.RefreshListener
import java.text.MessageFormat

/**
 * Shared callback; [kind] selects which behaviour each interface method has.
 */
class ValueFormatter(@JvmField val kind: Int) : OptionChangeListener, RefreshListener,
    OnApplyWindowInsetsListener, ProgressTextCallback, canvas.ValueFormatter, app.dispatch2.Validatable {
    // The camera, colour-space, layout and Flutter members that R8 had merged into this class
    // were those libraries' own lambdas; they run their own copies.

    override fun getProgressText(progress: Int): String = MessageFormat.format("{0}", progress)

    /** Kind 5 answers false, every other kind true. */
    fun validForKind(): Boolean = when (kind) {
        5 -> false
        else -> true
    }

    // The panel's edge animation asks this: kind 8 sends it to the right edge.
    override fun isValid(): Boolean = validForKind()

    override fun onOptionChanged(key: Int, value: Boolean) {
        // Nothing to do for any kind.
    }

    override fun formatValue(value: Float): CharSequence = when (kind) {
        10 -> "${value.toInt()}"
        13 -> MessageFormat.format("{0,number,#.#}", value / 20.0f)
        else -> MessageFormat.format("{0,number,#.#}", value)
    }

    override fun onRefresh() {
        // Nothing to do for any kind.
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        4 -> {
            view.setPadding(0, 0, 0, compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            compat
        }
        else -> WindowInsetsCompat.CONSUMED
    }

    override fun textToValue(text: String): Float = text.toFloat()
}
