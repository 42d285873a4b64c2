package app.callbacks

/** Array helpers the screens use to fill their adapters. */
object ArrayUtils {
    /** A new, modifiable list holding the array's items in order. */
    @JvmStatic
    fun <T> toArrayList(array: Array<T>): ArrayList<T> = array.toCollection(ArrayList())
}
