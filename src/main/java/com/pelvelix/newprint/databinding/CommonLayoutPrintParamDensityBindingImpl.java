/*
 * Concrete density binding. The public constructor maps the root ConstraintLayout and the tv_value
 * view into a two-slot array. The private constructor casts slot 1 into densityText, clears the
 * root tag, registers on the root and queues a first rebind. With no variables or observables,
 * only mDirtyFlags changes, under the lock on this.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.themeview.StyleTextThemeView;

public class CommonLayoutPrintParamDensityBindingImpl extends CommonLayoutPrintParamDensityBinding  {

    /**
     * tv_value fills slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_value, 1);
    }

    /**
     * Stays -1 until invalidateAll, at the end of construction, sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public CommonLayoutPrintParamDensityBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root plus tv_value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamDensityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (StyleTextThemeView) bindings[1]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Returns true for any id and stores nothing, because this binding has no variable fields.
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
}
