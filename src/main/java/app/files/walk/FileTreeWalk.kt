package app.files.walk

import java.io.File

// A single sequence type whose iterator depends on the constructor used
class FileTreeWalk private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val operation: Any?,
) : Sequence<Any?> {

    constructor(root: File?, direction: WalkDirection?) : this(0, root, direction)

    /**
     * The kind numbers do not follow declaration order: this form is 2, and the generator form
     * below is 1.
     */
    constructor(sequence: Sequence<*>, itemSelector: Function1<*, *>?) : this(2, sequence, itemSelector)

    constructor(terminal: Function0<*>?, getNextValue: Function1<*, *>) : this(1, terminal, getNextValue)

    constructor(input: CharSequence, operation: Function2<*, *, *>?) : this(3, input, operation)

    /**
     * Each call builds a new iterator over this same sequence. Kind 3 and any unexpected kind fall
     * through to the delimited ranges of the input.
     */
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileTreeWalkIterator(this)
        // The first value comes from the terminal, each next one from the previous value; null ends.
        1 -> generateSequence(source as () -> Any?, operation as (Any) -> Any?).iterator()
        2 -> (source as Sequence<Any?>).map(operation as (Any?) -> Any?).iterator()
        else -> delimitedRanges(source as CharSequence, operation as (CharSequence, Int) -> Pair<Int, Int>?)
    }

    /**
     * The ranges between delimiters: the operation returns the next delimiter from an index as
     * (start, length), or null when there is none, which ends the last range at the input's end.
     */
    private fun delimitedRanges(input: CharSequence, nextDelimiter: (CharSequence, Int) -> Pair<Int, Int>?): Iterator<Any?> =
        iterator {
            var start = 0
            var searchFrom = 0
            while (true) {
                val match = nextDelimiter(input, searchFrom)
                if (match == null) {
                    yield(start until input.length)
                    return@iterator
                }
                val (index, length) = match
                yield(start until index)
                start = index + length
                // An empty delimiter would match again at the same index, so the search moves on.
                searchFrom = start + if (length == 0) 1 else 0
                if (searchFrom > input.length) {
                    yield(start until input.length)
                    return@iterator
                }
            }
        }
}
