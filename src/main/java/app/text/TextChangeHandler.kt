package app.text

import android.os.Handler
import android.os.Message
import android.widget.TextView
import app.callback3.MultiCallback

/**
 * Message callback that puts posted text on a TextView. Kind 7 serves MultiCallback's TextView
 * form (kind 10), whose context is the view.
 */
class TextChangeHandler(val owner: Any, val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = when (kind) {
        7 -> {
            ((owner as MultiCallback).context as TextView).text = msg.obj as CharSequence?
            true
        }
        else -> false
    }
}
