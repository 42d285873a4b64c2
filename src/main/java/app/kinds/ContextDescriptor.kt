package app.kinds

import com.bumptech.glide.PrintHelpers
import kotlin.reflect.KClass

// Wraps a descriptor and names it after the class it is contextual to.
class ContextDescriptor(val original: PathSegment, val kClass: KClass<*>) :
    PathSegment {
    /**
     * Built once as the original's serial name followed by kClass's simple name in angle brackets.
     */
    val serialName: String =
        original.label() + "<" + kClass.simpleName + ">"

    /**
     * Always false, whatever the original reports.
     */
    override fun isClosed(): Boolean = false

    override fun count(): Int = original.count()

    override fun nameAt(index: Int): String = original.nameAt(index)

    override fun segmentAt(index: Int): PathSegment = original.segmentAt(index)

    override fun label(): String = serialName

    /**
     * flagValue is used as an element index into the original's optional elements.
     */
    override fun hasFlag(flagValue: Int): Boolean {
        return original.hasFlag(flagValue)
    }

    override fun getKind(): PrintHelpers = original.getKind()

    /**
     * Two instances are equal only when both the original and kClass are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
