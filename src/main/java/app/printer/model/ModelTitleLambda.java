package app.printer.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/** Recompose lambda for ModelTitle, or for an effect with its saved content. */
public final class ModelTitleLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object content;
    public final int flags;

    public ModelTitleLambda(Object content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Kind 0 needs content to be a String. Any other kind needs it to be a kotlin.jvm.functions.Function2, and passes
        // flags and the raw changed value on, returning what EffectsKt.a returns.
        switch (kind) {
            case 0:
                PrinterModelScreenKt.ModelTitle((String) content, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                return EffectsKt.a((kotlin.jvm.functions.Function2) content, flags, composer2, (Integer) changed);
        }
    }
}
