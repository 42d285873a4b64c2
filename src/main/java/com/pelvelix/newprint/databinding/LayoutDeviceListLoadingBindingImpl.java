/*
 * Concrete binding for layout_device_list_loading that stores only the root view. It has no
 * variables or expressions, so the binding cycle is a single dirty bit: set by invalidateAll,
 * cleared by executeBindings. create maps six child ids, builds the instance, tags the root and
 * queues the first cycle. Outside create, mDirtyFlags is read and written under the instance lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutDeviceListLoadingBindingImpl extends LayoutDeviceListLoadingBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six ids take slots 1 to 6, and slot 0 is the root. None of the children is kept in a
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_1, 1);
        sViewsWithIds.put(R.id.tv_tip1, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_tip2, 4);
        sViewsWithIds.put(R.id.pb_loading_1, 5);
        sViewsWithIds.put(R.id.tv_loading_tip_1, 6);
    }

    public LayoutDeviceListLoadingBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the rebind does the same work for any set bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears what invalidateAll set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is no change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/layout_device_list_loading root
     * whose tag the mapper has checked.
     */
    public static LayoutDeviceListLoadingBindingImpl create(DataBindingComponent component, View view) {
        // Seven slots: the root plus six ids, with no included layouts.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            LayoutDeviceListLoadingBindingImpl.sViewsWithIds);
        // Only slot 0, the root, goes to the constructor.
        LayoutDeviceListLoadingBindingImpl binding = new LayoutDeviceListLoadingBindingImpl(component,
            view, (ConstraintLayout) bindings[0]);
        // All bits are set first; invalidateAll below replaces the value with 1.
        binding.mDirtyFlags = -1L;
        // Removes the layout tag from the root after it has been used to choose this binding.
        binding.rootLayout.setTag(null);
        // Records the binding on the root so the library can look it up from the view.
        binding.setRootTag(view);
        // Queues the first rebind, which takes mDirtyFlags from 1 to 0.
        binding.invalidateAll();
        return binding;
    }
}
