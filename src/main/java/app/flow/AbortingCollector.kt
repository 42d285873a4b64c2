@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// Keeps the emitted value and stops the collection.
class AbortingCollector(
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                ref.element = value
                throw AbortFlowException(this)
            }

            else -> {
                ref.element = value
                throw AbortFlowException(this)
            }
        }
    }
}
