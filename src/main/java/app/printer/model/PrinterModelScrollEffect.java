/*
 * Coroutine body that, when run while the list is not scrolling, takes the entry for the first
 * visible index from the current items and puts its categoryType into titleState. invoke builds a
 * fresh copy through create with the given continuation and runs invokeSuspend on it; the body
 * never suspends, so one run checks the list once and returns Unit.
 */
package app.printer.model;

import android.util.Log;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import app.callbacks.x_2;

import D5.I_2;

import app.util2.e0_2;

import java.util.List;

/** Once scrolling stops, shows the category of the first visible item as the title. */
public final class PrinterModelScrollEffect extends i5.i_2 implements kotlin.jvm.functions.Function2 {

    public final LazyListState listState;
    public final State itemsState;
    public final MutableState titleState;

    public PrinterModelScrollEffect(LazyListState listState, State itemsState, MutableState titleState, g5.e_2 continuation) {
        super(2, continuation);
        this.listState = listState;
        this.itemsState = itemsState;
        this.titleState = titleState;
    }

    @Override
    public final g5.e_2 create(Object obj, g5.e_2 continuation) {
        State itemsState = this.itemsState;
        MutableState titleState = this.titleState;
        return new PrinterModelScrollEffect(listState, itemsState, titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrinterModelScrollEffect) create((I_2) obj, (g5.e_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ModelData modelData;
        h5.a coroutineSingletons = h5.a.COROUTINE_SUSPENDED;
        e0_2.o(obj);
        // While a scroll is in progress nothing changes, so the title only follows the list at
        // rest.
        if (!listState.isScrollInProgress()) {
            Log.d("PrinterModelScreen", "isScrollInProgress: " + listState.isScrollInProgress());
            List<ModelData> items = (List) itemsState.getValue();
            modelData = (ModelData) x_2.k0(listState.getFirstVisibleItemIndex(), items);
            // A null entry leaves the previous title in place.
            if (modelData != null) {
                titleState.setValue(modelData.categoryType);
            }
        }
        return Unit.INSTANCE;
    }
}
