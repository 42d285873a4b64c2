package text

/** Something that gives a value for an index, such as a row of a list being built. */
interface IndexedLookup {
    fun valueAt(index: Int): Any?
}
