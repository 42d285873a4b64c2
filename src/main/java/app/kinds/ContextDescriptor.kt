package app.kinds

import com.bumptech.glide.f_2
import reflection.ClassType

// Wraps a descriptor and names it after the class it is contextual to.
class ContextDescriptor(val original: DescriptorData, val kClass: ClassType) :
    PathSegment {
    /**
     * Built once as the original's serial name followed by the text from kClass in angle brackets.
     */
    val serialName: String =
        original.serialName + "<" + (kClass as kotlin.jvm.internal.k).c() + ">"

    /**
     * Always false, whatever the original reports.
     */
    override fun isClosed(): Boolean = false

    override fun count(): Int = original.elementsCount

    override fun nameAt(index: Int): String = original.elementNames[index]

    override fun segmentAt(index: Int): PathSegment = original.elementDescriptors[index]

    override fun label(): String = serialName

    /**
     * flagValue is used as an element index into the original's optionality list.
     */
    override fun hasFlag(flagValue: Int): Boolean {
        return original.elementsOptionality[flagValue]
    }

    override fun getKind(): f_2 = original.kind

    /**
     * Two instances are equal only when both the original and kClass are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
