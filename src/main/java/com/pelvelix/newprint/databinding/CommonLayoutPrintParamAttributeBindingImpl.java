/*
 * Concrete attribute binding. Its public constructor maps the root LinearLayout and four id'd
 * children into a five-slot array. The private constructor then casts slots into the fields,
 * clears the root tag, registers itself on the root and queues a first rebind. mDirtyFlags, read
 * and written under the lock on this, is the only mutable state, since no variables or observables
 * are bound.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.print.newparam.item.DensityParamView;
import com.pelvelix.newprint.print.newparam.item.PaperSizeParamView;
import com.pelvelix.newprint.print.newparam.item.PaperTypeParamView;
import com.pelvelix.newprint.print.newparam.item.SpeedParamView;

public class CommonLayoutPrintParamAttributeBindingImpl extends CommonLayoutPrintParamAttributeBinding  {

    /**
     * Slot number for each id. For example, param_density is 3, so bindings[3] becomes the density
     * field in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.param_paper_type, 1);
        sViewsWithIds.put(R.id.param_paper_size, 2);
        sViewsWithIds.put(R.id.param_density, 3);
        sViewsWithIds.put(R.id.param_speed, 4);
    }

    /**
     * Stays -1 until construction ends with invalidateAll, which sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public CommonLayoutPrintParamAttributeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamAttributeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so each cast must name
        // the slot of its own id.
        super(bindingComponent, root
            , (DensityParamView) bindings[3]
            , (PaperSizeParamView) bindings[2]
            , (PaperTypeParamView) bindings[1]
            , (SpeedParamView) bindings[4]
            );

        ((LinearLayout) bindings[0]).setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resets the flag without updating any view, so hasPendingBindings reports false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
