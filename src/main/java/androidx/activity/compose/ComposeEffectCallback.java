/*
 * Single-argument effect callback holding two captured values whose meaning depends on kind. Kinds
 * 0 and 1 treat them as a back-handler dispatcher and handler, paired with a DisposableEffectScope
 * or a LifecycleStartStopEffectScope respectively. Any other kind treats them as a
 * FullyDrawnReporter and a no-argument lambda.
 */
package androidx.activity.compose;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

/**
 * DisposableEffect / LifecycleStartStopEffect 的回调 lambda，捕获两个值。
 */
public final class ComposeEffectCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    /**
     * receiver and argument are typed Object so that one class can serve three call shapes; the
     * casts in invoke fix their real types, so a mismatched kind only fails once invoke runs.
     */
    public final Object receiver;
    public final Object argument;

    public ComposeEffectCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 0:
                return BackHandlerKt.b((BackHandlerDispatcherCompat) receiver,
                        (ComposeBackHandler) argument, (DisposableEffectScope) scope);
            case 1:
                return BackHandlerKt.e((BackHandlerDispatcherCompat) receiver,
                        (ComposeBackHandler) argument, (LifecycleStartStopEffectScope) scope);
            default:
                return ReportDrawnKt.b((FullyDrawnReporter) receiver,
                        (kotlin.jvm.functions.Function0) argument, (DisposableEffectScope) scope);
        }
    }
}
