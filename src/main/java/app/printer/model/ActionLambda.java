/*
 * Wraps a one-argument callback and its item as a no-argument action that casts the item by kind
 * and passes it on.
 */
package app.printer.model;

import kotlin.Unit;

/** Click action that passes its item to a callback. */
public final class ActionLambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Object item;

    public ActionLambda(kotlin.jvm.functions.Function1 callback, Object item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 calls callback with no null check and needs a ModelCategory item; other kinds
            // skip a null callback and need a ModelData.
            case 0:
                callback.invoke((ModelCategory) item);
                return Unit.INSTANCE;
            default:
                if (callback != null) {
                    callback.invoke((ModelData) item);
                }
                return Unit.INSTANCE;
        }
    }
}
