package app.files.walk

import app.kotlin.BinaryFunction
import app.kotlin.NullaryFunction
import app.kotlin.UnaryFunction
import app.sequences.GeneratorIterator
import app.sequences.TransformingIterator
import app.sequences.ValueSequence
import app.text.CharSequenceIterator
import java.io.File

// A single sequence type whose iterator depends on the constructor used
class FileTreeWalk private constructor(
    val kind: Int,
    val source: Any?,
    val operation: Any?,
) : ValueSequence<Any?> {

    constructor(root: File?, direction: WalkDirection?) : this(0, root, direction)

    /**
     * The kind numbers do not follow declaration order: this form is 2, and the generator form
     * below is 1.
     */
    constructor(sequence: ValueSequence<*>, itemSelector: UnaryFunction<*, *>?) : this(2, sequence, itemSelector)

    constructor(terminal: NullaryFunction<*>?, getNextValue: UnaryFunction<*, *>) : this(1, terminal, getNextValue)

    constructor(input: CharSequence, operation: BinaryFunction<*, *, *>?) : this(3, input, operation)

    /**
     * Each call builds a new iterator over this same sequence. Kind 3 and any unexpected kind fall
     * through to CharSequenceIterator.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileTreeWalkIterator(this)
        1 -> GeneratorIterator(this)
        2 -> TransformingIterator(this)
        else -> CharSequenceIterator(this)
    }
}
