/*
 * Kind 0 passes a state to one of three optional callbacks, chosen by the state's subtype, and
 * does nothing for a j state or a null callback. Kind 1 returns the state, rebuilt with a captured
 * painter when one applies. Every other kind removes a pre-draw listener. Kind 0 and the listener
 * branch return Unit. Every captured value is cast without a check, so its type must match the
 * kind.
 */
package app.compose.image

import K.j
import K.k
import K.l
import K.m
import K.n
import android.view.ViewTreeObserver
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

/** Shared one-argument lambda; [kind] selects which of the three bodies runs. */
class AsyncImageDispatchLambda(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(notANumber: Any?): Any? = when (kind) {
        // primary = onLoading, secondary = onSuccess, tertiary = onError.
        0 -> {
            val state = notANumber as n
            when (state) {
                is l -> (primary as Function1<Any?, Any?>?)?.invoke(state)
                is m -> (secondary as Function1<Any?, Any?>?)?.invoke(state)
                is k -> (tertiary as Function1<Any?, Any?>?)?.invoke(state)
                is j -> Unit
            }
            Unit
        }
        // primary = placeholder, secondary = error, tertiary = fallback.
        1 -> {
            var state = notANumber as n
            // States other than l and k, and an l whose placeholder is null, are returned exactly
            // as received.
            if (state is l) {
                val placeholder = primary as Painter?
                if (placeholder != null) {
                    state = l(placeholder)
                }
            } else if (state is k) {
                val result = state.b
                // The choice depends on the result's c: if it is a U.j, the secondary painter is
                // used, and otherwise the tertiary one; the same result object is kept.
                if (result.c is U.j) {
                    val error = secondary as Painter?
                    if (error != null) {
                        state = k(error, result)
                    }
                } else {
                    val fallback = tertiary as Painter?
                    if (fallback != null) {
                        state = k(fallback, result)
                    }
                }
            }
            state
        }
        // primary = size resolver, secondary = ViewTreeObserver, tertiary = pre-draw listener.
        else -> {
            val listener = tertiary as V.k
            val observer = secondary as ViewTreeObserver
            // If the captured observer is no longer alive, the listener is removed from the
            // current observer of the view reached through primary.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                (primary as V.f_2).a_3.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            Unit
        }
    }
}
