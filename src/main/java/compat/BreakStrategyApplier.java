package compat;

import android.os.Build;
import android.text.StaticLayout;

/**
 * The builder setting the text stickers add from API 28 on (their callers check the level): line
 * spacing taken from fallback fonts too, as a TextView does, so mixed scripts don't overlap.
 */
public final class BreakStrategyApplier {

    private BreakStrategyApplier() {
    }

    public static void apply(StaticLayout.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setUseLineSpacingFromFallbacks(true);
        }
    }
}
