/*
 * Concrete binding for R.layout.dialog_print_history_more. create maps the root and six views by
 * id into a seven-slot array and checks each type. It then sets the dirty flag and schedules a
 * rebind. mDirtyFlags is read and written under the binding's lock. executeBindings just zeroes
 * it, since no variables or observed fields exist.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dorvivia.common.view.DrawableTextView;
import android.widget.ImageView;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class DialogPrintHistoryMoreBindingImpl extends DialogPrintHistoryMoreBinding  {

    /**
     * View id to bindings-array slot, 1 to 6. Keys R.id.tv_title, R.id.iv_close, R.id.tv_print and
     * R.id.tv_delete also appear in the options table, one id reused across layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_print, 3);
        sViewsWithIds.put(R.id.tv_rename, 4);
        sViewsWithIds.put(R.id.tv_pin_top, 5);
        sViewsWithIds.put(R.id.tv_delete, 6);
    }

    public DialogPrintHistoryMoreBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to make hasPendingBindings true. requestRebind is called
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flags without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_print_history_more root
     * whose tag the mapper has checked.
     */
    public static DialogPrintHistoryMoreBindingImpl create(DataBindingComponent component, View view) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
            DialogPrintHistoryMoreBindingImpl.sViewsWithIds);
        // Each cast throws ClassCastException if the view in that slot has another type. Slot 1
        // must be a StyleTextView, slot 2 an ImageView, and slots 3 to 6 DrawableTextView.
        ImageView view1 = (ImageView) os[2];
        DrawableTextView view2 = (DrawableTextView) os[6];
        DrawableTextView view3 = (DrawableTextView) os[5];
        DrawableTextView view4 = (DrawableTextView) os[3];
        DrawableTextView view5 = (DrawableTextView) os[4];
        StyleTextView view6 = (StyleTextView) os[1];
        DialogPrintHistoryMoreBindingImpl impl = new DialogPrintHistoryMoreBindingImpl(component, view, 0);
        // Every bit is set, but invalidateAll replaces this with 0x1 right after.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Schedules the rebind that clears the dirty bit.
        impl.invalidateAll();
        return impl;
    }
}
