/*
 * Concrete binding for the page range panel. It maps the inflated tree into a two-slot array,
 * passes slot 1 to the parent's text field, and tags the root. With no variables or observed
 * fields, its dirty flag only records whether a rebind was requested between invalidateAll and
 * executeBindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.themeview.StyleTextThemeView;

public class CommonLayoutPrintParamPageRangeBindingImpl extends CommonLayoutPrintParamPageRangeBinding {

    // view ids mapped to their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_value gets a slot; index 0 is the root, so the array size is 2.
        sViewsWithIds.put(R.id.tv_value, 1);
    }

    public CommonLayoutPrintParamPageRangeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamPageRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (StyleTextThemeView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root after the layout tag was cleared, so the root maps
        // back to this binding.
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, leaving hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
