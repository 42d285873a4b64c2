/*
 * Two-argument function taking a Composer and an Integer. It forwards them, along with the
 * captured enabled flag, content lambda and two bit fields, to BackHandlerKt.a for kind 0 or to
 * PredictiveBackHandlerKt.b otherwise.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

/**
 * Composable lambda (Composer, Int)，按 kind 分派到 BackHandler 或 PredictiveBackHandler。
 */
public final class BackHandlerContentFunction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final boolean enabled;
    public final b5.c_2 content;
    /**
     * changedBits and defaultBits are fixed at construction and passed as they are on every
     * invoke, while the Integer argument of invoke is passed separately as its own value.
     */
    public final int changedBits;
    public final int defaultBits;

    public BackHandlerContentFunction(boolean enabled, b5.c_2 content,
                                      int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // content is cast to Function0 here but to Function2 in the other branch, so the
                // captured lambda must match the kind chosen.
                return BackHandlerKt.a(enabled, (kotlin.jvm.functions.Function0) content,
                        changedBits, defaultBits, (Composer) composer, (Integer) changed);
            default:
                return PredictiveBackHandlerKt.b(enabled, (kotlin.jvm.functions.Function2) content,
                        changedBits, defaultBits, (Composer) composer, (Integer) changed);
        }
    }
}
