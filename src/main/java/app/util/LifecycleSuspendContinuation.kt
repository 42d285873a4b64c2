/*
 * Holds resumption state for a suspending routine that works with a Lifecycle. Its fields keep the
 * lifecycle and an M_2 value. invokeSuspend records the incoming result, then passes itself to
 * c_2.d.
 */
package app.util

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.c_2
import continuations.Continuation
import coroutines.ContinuationImpl
import kotlin.jvm.internal.M_2

class LifecycleSuspendContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result1: Any? = null
    var label1 = 0
    lateinit var lifecycle: Lifecycle
    var coroutine: M_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        result1 = result
        // 置位最高位，表示从挂起点恢复执行。
        label1 = label1 or Int.MIN_VALUE
        return c_2.d(null, this)
    }
}
