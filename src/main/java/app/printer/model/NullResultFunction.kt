/*
 * Ignores the item passed in and always returns null.
 */
package app.printer.model

object NullResultFunction : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
