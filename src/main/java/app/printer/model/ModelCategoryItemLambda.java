/*
 * Re-runs ModelCategoryItem with the item, selection flag and click action captured at
 * construction whenever invoked with a Composer.
 */
package app.printer.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/** Recompose lambda that re-runs ModelCategoryItem with its saved arguments. */
public final class ModelCategoryItemLambda implements kotlin.jvm.functions.Function2 {

    public final ModelCategory item;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int arg1;
    public final int arg2;

    public ModelCategoryItemLambda(ModelCategory item, boolean selected, kotlin.jvm.functions.Function0 onClick, int arg1, int arg2) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object composer, Object changed1) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed1).intValue();
        // arg1 gets bit 0 set before updateChangedFlags, so 2 becomes 3; arg2 goes through
        // unchanged, and the caller's own changed value is unboxed then ignored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg1 | 1);
        PrinterModelScreenKt.ModelCategoryItem(this.item, this.selected, this.onClick, composer2, iUpdateChangedFlags, this.arg2);
        return Unit.INSTANCE;
    }
}
