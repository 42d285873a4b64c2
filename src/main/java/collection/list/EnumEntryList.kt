package collection.list

/**
 * A read-only list view over an enum's values array, as an enum's `entries` are: it holds the
 * array given and never copies it.
 */
class EnumEntryList(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>(), RandomAccess {
    override val size: Int get() = entries.size

    override fun get(index: Int): Enum<*> = entries[index]

    // An enum constant belongs here only if it sits at its own ordinal.
    override fun contains(element: Enum<*>): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: Enum<*>): Int = if (contains(element)) element.ordinal else -1

    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)
}
