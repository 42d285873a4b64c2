package app.text

import android.widget.TextView
import app.callback3.MultiCallback

/**
 * The refresh a table row's invalidator posts on its TextView (kind 7, owner the MultiCallback
 * built on that view): setting the text again lays the table rows out anew.
 */
class TextChangeHandler(val owner: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val view = (owner as MultiCallback).context as TextView
                view.text = view.text
            }
        }
    }
}
