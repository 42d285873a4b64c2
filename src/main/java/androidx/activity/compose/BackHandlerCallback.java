/*
 * Single-argument callback that receives a LifecycleStartStopEffectScope and forwards it, with the
 * captured handler and enabled flag, to BackHandlerKt.d when kind is 0 or to
 * PredictiveBackHandlerKt.c for every other kind.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

/**
 * LifecycleStartStopEffect 的回调 lambda，按 kind 分派到 BackHandler 或 PredictiveBackHandler。
 */
public final class BackHandlerCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final BackHandlerCompat backHandler;
    public final boolean enabled;

    public BackHandlerCallback(BackHandlerCompat backHandler, boolean enabled, int kind) {
        this.kind = kind;
        this.backHandler = backHandler;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope) {
        // The scope arrives as Object and is cast before the call, so passing anything else fails
        // with ClassCastException; the handler is also cast to the concrete class each target
        // expects.
        switch (kind) {
            case 0:
                return BackHandlerKt.d((androidx.activity.compose.ComposeBackHandler) backHandler, enabled,
                        (LifecycleStartStopEffectScope) scope);
            default:
                return PredictiveBackHandlerKt.c((androidx.activity.compose.ComposePredictiveBackHandler) backHandler, enabled,
                        (LifecycleStartStopEffectScope) scope);
        }
    }
}
