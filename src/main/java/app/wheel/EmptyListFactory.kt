/*
 * Creates a new empty ArrayList per call, for WheelAdapter's lazy filteredItems.
 */
package app.wheel

object EmptyListFactory: Function0<ArrayList<Any?>> {

    override fun invoke(): ArrayList<Any?> {
        return ArrayList()
    }
}
