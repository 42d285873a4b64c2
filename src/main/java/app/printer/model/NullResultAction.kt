/*
 * A callback that ignores its argument and always returns null.
 */
package app.printer.model

object NullResultAction : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
