/*
 * Function of a Composer and an Integer that forwards them, together with a captured
 * single-argument lambda and changed bits, to ReportDrawnKt.c for kind 0 or to ReportDrawnKt.g for
 * any other kind.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

/**
 * Composable lambda (Composer, Int)，捕获单参数 lambda 与 changed 位。
 */
public final class ReportDrawnComposableFunction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 content;
    public final int changedBits;

    /**
     * The constructor takes changedBits, kind and content in that order, which differs from the
     * field order, so callers must pass the bits first.
     */
    public ReportDrawnComposableFunction(int changedBits, int kind, kotlin.jvm.functions.Function1 content) {
        this.kind = kind;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return ReportDrawnKt.c(content, changedBits,
                        (Composer) composer, (Integer) changed);
            default:
                return ReportDrawnKt.g(content, changedBits,
                        (Composer) composer, (Integer) changed);
        }
    }
}
