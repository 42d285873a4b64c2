package builders

/**
 * The list a list builder fills and then freezes: writable until [c] is set, then read-only;
 * a frozen empty list is handed back as the shared [d].
 */
class EmptyableList(initialCapacity: Int = 10) : AbstractMutableList<Any?>(), RandomAccess {
    private val items = ArrayList<Any?>(initialCapacity)

    /** Set once the list is built; every later write throws. */
    @JvmField
    var c = false

    val b: Int
        get() = items.size

    fun d() {
        if (c) throw UnsupportedOperationException()
    }

    /** The list itself: callers freeze it through backing.build(). */
    val backing: EmptyableList
        get() = this

    fun build() {
        d()
        c = true
    }

    override val size: Int
        get() = items.size

    override fun get(index: Int): Any? = items[index]

    override fun add(index: Int, element: Any?) {
        d()
        items.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        d()
        return items.removeAt(index)
    }

    override fun set(index: Int, element: Any?): Any? {
        d()
        return items.set(index, element)
    }

    companion object {
        @JvmField
        val d = EmptyableList(0).also { it.c = true }

        @JvmField
        val EMPTY = d
    }
}
