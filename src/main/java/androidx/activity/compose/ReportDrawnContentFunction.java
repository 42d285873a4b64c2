/*
 * Function of a Composer and an Integer that forwards them, together with a captured no-argument
 * lambda and changed bits, to ReportDrawnKt.f for kind 0 or to ReportDrawnKt.a for any other kind.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

/**
 * Composable lambda (Composer, Int)，捕获无参 lambda 与 changed 位。
 */
public final class ReportDrawnContentFunction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final kotlin.jvm.functions.Function0 content;
    public final int changedBits;

    /**
     * The constructor takes changedBits, kind and content in that order, so the two int parameters
     * are easy to swap without any compile error.
     */
    public ReportDrawnContentFunction(int changedBits, int kind, kotlin.jvm.functions.Function0 content) {
        this.kind = kind;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return ReportDrawnKt.f(content, changedBits,
                        (Composer) composer, (Integer) changed);
            default:
                return ReportDrawnKt.a(content, changedBits,
                        (Composer) composer, (Integer) changed);
        }
    }
}
