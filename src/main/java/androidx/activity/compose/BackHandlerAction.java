/*
 * Wraps a no-argument call so it can be passed where a Function0 is expected. On invoke it hands
 * the captured handler, enabled flag and block to one of two static functions chosen by kind, and
 * any kind other than 0, such as 1 or 5, takes the predictive path.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;

/**
 * 无参 lambda，按 kind 分派到 BackHandler 或 PredictiveBackHandler。
 */
public final class BackHandlerAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final BackHandlerCompat backHandler;
    public final boolean enabled;
    public final b5.c_2 block;

    public BackHandlerAction(BackHandlerCompat backHandler, boolean enabled, b5.c_2 block, int kind) {
        this.kind = kind;
        this.backHandler = backHandler;
        this.enabled = enabled;
        this.block = block;
    }

    @Override
    public Object invoke() {
        // Each branch casts backHandler and block to the types its target takes, so a kind that
        // does not match the captured objects throws ClassCastException when invoke runs, not at
        // construction.
        switch (kind) {
            case 0:
                return BackHandlerKt.c(
                        (androidx.activity.compose.ComposeBackHandler) backHandler, enabled, (kotlin.jvm.functions.Function0) block);
            default:
                return PredictiveBackHandlerKt.e(
                        (androidx.activity.compose.ComposePredictiveBackHandler) backHandler, enabled,
                        (kotlin.jvm.functions.Function2) block);
        }
    }
}
