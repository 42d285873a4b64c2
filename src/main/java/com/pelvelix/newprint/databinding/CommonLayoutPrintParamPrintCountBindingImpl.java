/*
 * Concrete binding for the print count panel, built by the static create factory. create maps the
 * inflated tree into two slots and passes slot 1 to the constructor as the stepper. It then clears
 * the root's layout tag, registers the binding on the root and requests the first rebind. With no
 * variables or observed fields, the dirty flag only marks a requested rebind until executeBindings
 * clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutPrintParamPrintCountBindingImpl extends CommonLayoutPrintParamPrintCountBinding {

    // view ids mapped to their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, so create sizes the array 2.
        sViewsWithIds.put(R.id.number_count, 1);
    }

    public CommonLayoutPrintParamPrintCountBindingImpl(DataBindingComponent bindingComponent, View root,
            AddSubNumberView printCountAddSub) {
        // Only stores the view; mapping and tagging happen in create.
        super(bindingComponent, root, printCountAddSub);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Any id is reported as set, and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/common_layout_print_param_print_count root
     * whose tag the mapper has checked.
     */
    public static CommonLayoutPrintParamPrintCountBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
            CommonLayoutPrintParamPrintCountBindingImpl.sViewsWithIds);
        AddSubNumberView view1 = (AddSubNumberView) os[1];
        CommonLayoutPrintParamPrintCountBindingImpl impl = new CommonLayoutPrintParamPrintCountBindingImpl(component,
            view, view1);
        // invalidateAll below overwrites this with 0x1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Runs after the root's layout tag is cleared, leaving this binding as the root's tag.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
