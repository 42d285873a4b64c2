package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Installs the thread-local state of a coroutine context's ThreadContextElements on the current
 * thread, and puts the previous state back afterwards.
 */
object ThreadContextSupport {

    /** Installs every element's state; returns what restore needs. countOrElement is not used. */
    @JvmStatic
    fun update(context: CoroutineContext, countOrElement: Any?): Any? {
        val saved = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val e = element as ThreadContextElement<Any?>
                saved.add(e to e.updateThreadContext(context))
            }
        }
        return saved
    }

    /** Restores the states update returned, the last installed first. */
    @JvmStatic
    fun restore(context: CoroutineContext, oldState: Any?) {
        @Suppress("UNCHECKED_CAST")
        val saved = oldState as? List<Pair<ThreadContextElement<Any?>, Any?>> ?: return
        for (i in saved.indices.reversed()) {
            saved[i].first.restoreThreadContext(context, saved[i].second)
        }
    }
}
