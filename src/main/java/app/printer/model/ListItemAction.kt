/*
 * Turns an index-taking callback into a per-item one. The argument is read as a Number and
 * truncated to an Int, that entry of items is picked, and the entry goes to the function that
 * variant selects.
 */
package app.printer.model

class ListItemAction(
    val function: (Any?) -> Any?,
    val items: List<*>,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            0 -> {
                val intValue = (obj as Number).toInt()
                (function as NullResultFunction).invoke(items[intValue])
            }
            else -> {
                val intValue = (obj as Number).toInt()
                (function as NullResultAction).invoke(items[intValue])
            }
        }
    }
}
