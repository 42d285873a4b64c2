/*
 * Concrete binding for the top-offset parameter layout. create maps the root and the number view,
 * passes that view to the base constructor, clears the root's tag, registers the binding on the
 * root and triggers the first rebind. The bookkeeping methods share mDirtyFlags under the instance
 * lock, and executeBindings does nothing but clear it.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutPrintParamTopOffsetBindingImpl extends CommonLayoutPrintParamTopOffsetBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 for this id plus slot 0 for the root gives the size 2 that create passes to
        // mapBindings.
        sViewsWithIds.put(R.id.addSubNumberView, 1);
    }

    public CommonLayoutPrintParamTopOffsetBindingImpl(DataBindingComponent bindingComponent, View root,
            AddSubNumberView addSubNumberView) {
        super(bindingComponent, root, addSubNumberView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a pending rebind, and hasPendingBindings reads it
                // back.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the base class schedules the rebind without this
        // monitor held.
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
        // Claims success for every id and stores nothing, because this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no field change can arrive that needs handling.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the rebind, because no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Moves from -1L in create to 0x1L after invalidateAll, then to 0 after executeBindings.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/common_layout_print_param_top_offset root
     * whose tag the mapper has checked.
     */
    public static CommonLayoutPrintParamTopOffsetBindingImpl create(DataBindingComponent component, View view) {
        // 2 = 1 root + 1 mapped id.
        Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
            CommonLayoutPrintParamTopOffsetBindingImpl.sViewsWithIds);
        AddSubNumberView view1 = (AddSubNumberView) os[1];
        CommonLayoutPrintParamTopOffsetBindingImpl impl = new CommonLayoutPrintParamTopOffsetBindingImpl(component,
            view, view1);
        // All bits are set first. The root's tag is then cleared, and setRootTag stores this
        // binding on the root for later lookups.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Leaves the flags at 0x1L and requests the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
