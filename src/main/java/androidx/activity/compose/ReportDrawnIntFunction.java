/*
 * Two-argument function holding one captured int, old_version. Kind 0 passes it with a Composer
 * and an Integer to ReportDrawnKt.d. Any other kind unboxes both arguments as Integers and passes
 * three ints to AudioConfigUtil.b.
 */
package androidx.activity.compose;

import androidx.camera.video.internal.config.AudioConfigUtil;
import androidx.compose.runtime.Composer;

/**
 * 捕获一个 int 的双参数 lambda，按 kind 分派到 ReportDrawn 或 AudioConfigUtil。
 */
public final class ReportDrawnIntFunction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final int old_version;

    public ReportDrawnIntFunction(int old_version, int kind) {
        this.kind = kind;
        this.old_version = old_version;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                return ReportDrawnKt.d(old_version,
                        (Composer) first, (Integer) second);
            default:
                // Unboxing with intValue throws NullPointerException if either argument is null,
                // and ClassCastException if it is not an Integer.
                return AudioConfigUtil.b(
                        old_version, ((Integer) first).intValue(), ((Integer) second).intValue());
        }
    }
}
