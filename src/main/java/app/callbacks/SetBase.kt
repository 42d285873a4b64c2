/*
 * Adds the Set contract for equality and hashing to iteration-based collections, so equal sets
 * hash alike regardless of element order.
 */
package app.callbacks

abstract class SetBase<E> : AbstractCollection<E>(), Set<E> {
    companion object

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        return other === this || other is Set<*> && this.size == other.size && this.containsAll(other as Collection<E>)
    }

    override fun hashCode(): Int {
        val it = this.iterator()
        var result = 0

        while (it.hasNext()) {
            val e = it.next()
            // Null elements add 0, and the sum wraps on Int overflow.
            result += e?.hashCode() ?: 0
        }

        return result
    }
}
