/*
 * Holds the arguments of one of three composables from PrinterModelScreenKt and calls it again
 * when invoked with a Composer. kind picks the composable, and payload and extra must have the
 * types that composable takes, or the casts throw ClassCastException.
 */
package app.printer.model;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.List;

/** Recompose lambdas that re-run a screen composable with its saved arguments. */
public final class ComposeLambdaAdapter implements kotlin.jvm.functions.Function2 {

    public final Object payload;
    public final int kind;
    /**
     * Changed flags of the original call; each re-run ORs in bit 0 before updateChangedFlags, so 6
     * becomes 7.
     */
    public final int flags;

    public final Object extra;
    /**
     * Passed on untouched as the composable's last argument.
     */
    public final int extraFlags;

    public ComposeLambdaAdapter(final int flags, final Object payload, final Object extra, final int extraFlags, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed1) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changed1).intValue();
        switch (kind) {
            case 0 : {
                PrinterModelScreenKt.ActivityHeader((Modifier) this.payload, (String) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                Unit unitObject = Unit.INSTANCE;
                return unitObject;
            }
            case 1 : {
                PrinterModelScreenKt.SearchEdit((MutableState) this.payload, (MutableInteractionSource) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                Unit unitObject = Unit.INSTANCE;
                return unitObject;
            }
            // Any kind other than 0 and 1 re-runs PrinterModelScreen.
            default : {
                PrinterModelScreenKt.PrinterModelScreen((List) this.payload, (kotlin.jvm.functions.Function1) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                Unit unitObject = Unit.INSTANCE;
                return unitObject;
            }
        }
    }

}
