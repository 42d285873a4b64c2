/*
 * Concrete left-offset binding. The public constructor maps the root ConstraintLayout and
 * number_left_offset into a two-slot array. The private constructor casts slot 1 into
 * leftOffsetInput, clears the root tag, registers on the root and queues a first rebind. The only
 * mutable state is mDirtyFlags, guarded by this, which executeBindings resets without updating any
 * view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;

public class CommonLayoutPrintParamLeftOffsetBindingImpl extends CommonLayoutPrintParamLeftOffsetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // number_left_offset takes slot 1, matching the bindings[1] cast in the private
        // constructor.
        sViewsWithIds.put(R.id.number_left_offset, 1);
    }

    public long mDirtyFlags = -1L;

    public CommonLayoutPrintParamLeftOffsetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root at 0 plus one id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamLeftOffsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AddSubNumberView) bindings[1]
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
            // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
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
}
