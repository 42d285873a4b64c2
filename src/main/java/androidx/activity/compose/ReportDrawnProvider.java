/*
 * One-argument provider whose parameter is cast to a Function0 and passed to
 * ReportDrawnComposition.a for kind 0, or cast to a CompositionLocalAccessorScope and passed to
 * LocalActivityKt.a for any other kind.
 */
package androidx.activity.compose;

import androidx.compose.runtime.CompositionLocalAccessorScope;

/**
 * 单参数值提供器，按 kind 分派到 ReportDrawnComposition 或 LocalActivity。
 */
public final class ReportDrawnProvider implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public ReportDrawnProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object compositionLocalAccessorScope) {
        switch (kind) {
            case 0:
                return ReportDrawnComposition.a((kotlin.jvm.functions.Function0) compositionLocalAccessorScope);
            default:
                return LocalActivityKt.a((CompositionLocalAccessorScope) compositionLocalAccessorScope);
        }
    }
}
