/*
 * Presents another PathSegment under a different serial name: label returns serialName, while
 * count, names, child segments, flags, closed state and kind all come from original.
 */
package app.kinds

import com.bumptech.glide.PrintHelpers

// Delegates everything to the original except the serial name.
class NamedDescriptor(val serialName: String, val original: PathSegment) : PathSegment {

    override fun isClosed(): Boolean = original.isClosed()

    override fun count(): Int = original.count()

    override fun nameAt(index: Int): String = original.nameAt(index)

    override fun segmentAt(index: Int): PathSegment = original.segmentAt(index)

    override fun label(): String = serialName

    override fun hasFlag(flagValue: Int) = original.hasFlag(flagValue)

    override fun getKind(): PrintHelpers = original.getKind()
}
