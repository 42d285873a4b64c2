/*
 * Binds the printer-state dialog layout, which has no binding variables, so its dirty word only
 * records whether a rebind is pending. create maps the inflated tree into a six-slot array, passes
 * the looked-up views to the superclass constructor, clears the root's layout tag and schedules a
 * first pass through invalidateAll. executeBindings only clears the flag, because nothing in it
 * writes to a view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogPrinterStateBindingImpl extends DialogPrinterStateBinding  {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is kept for
     * the tagged root, so these ids use slots 1 to 5 and the array needs six entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
    }

    public DialogPrinterStateBindingImpl(View root, ImageView firstImage, ImageView secondImage, TextView firstText,
            TextView secondText, DataBindingComponent bindingComponent, StyleTextView styleText) {
        super(root, firstImage, secondImage, firstText, secondText, bindingComponent, styleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind. Any nonzero value makes hasPendingBindings return
                // true, and requestRebind schedules executeBindings to clear it.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses means hasPendingBindings never
            // reads a half-written long.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/dialog_printer_state root
     * whose tag the mapper has checked.
     */
    public static DialogPrinterStateBindingImpl create(DataBindingComponent component, View view) {
        // Fills six slots: the root goes in slot 0, and each view whose id is in sViewsWithIds
        // goes in its mapped slot. No include table is passed.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null, DialogPrinterStateBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) os[4];
        ImageView view2 = (ImageView) os[5];
        TextView view3 = (TextView) os[3];
        TextView view4 = (TextView) os[2];
        StyleTextView view5 = (StyleTextView) os[1];
        DialogPrinterStateBindingImpl impl = new DialogPrinterStateBindingImpl(view, view1, view2, view3,
            view4, component, view5);
        // -1 sets every bit; invalidateAll below replaces it with 0x1 before create returns.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it instead
        // of building a new one.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
