@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// Collector shared by several flow operators; kind selects the behaviour
class FlowOperator<T> : FlowCollector<T> {

    /**
     * Each kind reads source and state as different types, so a kind must only be paired with the
     * constructor that stores matching types.
     */
    private val kind: Int
    private val source: Any?
    private val state: Any?

    // kind=0 : forwards to the collector and records a thrown exception in the ObjectRef
    // other kinds : runs the action held in extra, then forwards the value
    constructor(collector: FlowCollector<T>, extra: Any?, kind: Int) { this.kind = kind; source = collector; state = extra }

    // kind=1 : skips the first value, forwards the rest
    constructor(count: Ref.IntRef, collector: FlowCollector<T>) { kind = 1; source = collector; state = count }

    // kind=2 : forwards values while the predicate holds, then aborts
    constructor(predicate: suspend (T) -> Boolean, collector: FlowCollector<T>) { kind = 2; source = collector; state = predicate }

    // kind=3 : stores the first value matching the predicate, then aborts
    constructor(result: Ref.ObjectRef<Any?>, predicate: suspend (T) -> Boolean) { kind = 3; source = predicate; state = result }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (kind) {
            // The exception is stored before being rethrown, so the ObjectRef holds it even though
            // emit still fails.
            0 -> {
                try {
                    (source as FlowCollector<T>).emit(value)
                } catch (e: Throwable) {
                    (state as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            1 -> {
                val refIs = state as Ref.IntRef
                // Starting from 0, the first value only raises the count to 1 and every later
                // value is forwarded; a count already at 1 or more forwards everything.
                if (refIs.element >= 1) {
                    (source as FlowCollector<T>).emit(value)
                } else {
                    refIs.element = refIs.element + 1
                }
            }
            3 -> {
                val pred = source as suspend (T) -> Boolean
                if (pred(value)) {
                    (state as Ref.ObjectRef<Any?>).element = value
                    // The value is stored before the abort, so it survives the AbortFlowException
                    // that stops upstream collection.
                    throw AbortFlowException(this)
                }
            }
            2 -> {
                val predUnit = state as suspend (T) -> Boolean
                val boolean = predUnit(value)
                if (boolean) {
                    (source as FlowCollector<T>).emit(value)
                    return
                }
                // Stops at the first false predicate: that value and everything after it never
                // reach downstream.
                throw AbortFlowException(this)
            }
            else -> {
                val downstream = source as FlowCollector<T>
                (state as suspend (T) -> Unit)(value)
                downstream.emit(value)
            }
        }
    }
}
