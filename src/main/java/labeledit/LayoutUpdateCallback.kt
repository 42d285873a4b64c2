package labeledit

import app.dispatch2.Validatable

/** Tells the panel, once the label length changed, whether to scroll to the label's end. */
class LayoutUpdateCallback(private val scrollToEnd: Boolean) : Validatable {
    override fun isValid(): Boolean = scrollToEnd
}
