package builders

/**
 * The list a list builder fills and then freezes: writable until [isReadOnly] is set, then read-only;
 * a frozen empty list is handed back as the shared [EMPTY].
 */
class EmptyableList(initialCapacity: Int = 10) : AbstractMutableList<Any?>(), RandomAccess {
    private val items = ArrayList<Any?>(initialCapacity)

    /** Set once the list is built; every later write throws. */
    @JvmField
    var isReadOnly = false

    val itemCount: Int
        get() = items.size

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    /** The list itself: callers freeze it through backing.build(). */
    val backing: EmptyableList
        get() = this

    fun build() {
        checkIsMutable()
        isReadOnly = true
    }

    override val size: Int
        get() = items.size

    override fun get(index: Int): Any? = items[index]

    override fun add(index: Int, element: Any?) {
        checkIsMutable()
        items.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkIsMutable()
        return items.removeAt(index)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIsMutable()
        return items.set(index, element)
    }

    companion object {
        @JvmField
        val EMPTY = EmptyableList(0).also { it.isReadOnly = true }
    }
}
