package ext

import android.view.View
import com.pelvelix.newprint.util.setNonFastClickListener

/** A click that ignores repeated taps for 800 ms, so one tap starts one print. */
fun View.onClick(action: (View) -> Unit) {
    setNonFastClickListener { v -> action(v ?: this) }
}
