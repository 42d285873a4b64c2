/*
 * Effect callback that captures a dispatcher and a predictive back handler. When invoked with a
 * scope, it passes all three to PredictiveBackHandlerKt.d for kind 0 or to
 * PredictiveBackHandlerKt.f for any other kind.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

/**
 * PredictiveBackHandler 的 DisposableEffect / LifecycleStartStopEffect 回调 lambda。
 */
public final class PredictiveBackEffectCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final BackHandlerDispatcherCompat dispatcher;
    public final ComposePredictiveBackHandler handler;

    public PredictiveBackEffectCallback(BackHandlerDispatcherCompat dispatcher,
                                        ComposePredictiveBackHandler handler,
                                        int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 0:
                // Kind 0 requires a DisposableEffectScope and the default branch requires a
                // LifecycleStartStopEffectScope; because the scope is cast, passing the other type
                // throws ClassCastException.
                return PredictiveBackHandlerKt.d(dispatcher, handler, (DisposableEffectScope) scope);
            default:
                return PredictiveBackHandlerKt.f(dispatcher, handler, (LifecycleStartStopEffectScope) scope);
        }
    }
}
