/*
 * Compares Comparable values in natural order when order is 0 and in reverse for any other value.
 * reversed returns the opposite shared instance instead of wrapping this one.
 */
package app.order

import java.util.Comparator

class ComparableOrder(private val order: Int) : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        if (this.order == 0) {
            return a.compareTo(b)
        }
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return if (this.order == 0) DESCENDING else ASCENDING
    }

    companion object {
        @JvmField
        val ASCENDING: ComparableOrder = ComparableOrder(0)

        @JvmField
        val DESCENDING: ComparableOrder = ComparableOrder(1)
    }
}
