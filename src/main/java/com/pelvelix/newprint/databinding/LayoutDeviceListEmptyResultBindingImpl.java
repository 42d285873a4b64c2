/*
 * Concrete binding for layout_device_list_empty_result, keeping only the root. It has no variables
 * or expressions, so the rebind cycle just sets mDirtyFlags in invalidateAll and clears it in
 * executeBindings. create maps the tree, builds the instance, tags the root and runs invalidateAll
 * so the first cycle is queued. Outside create, all access to mDirtyFlags is under the instance
 * lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutDeviceListEmptyResultBindingImpl extends LayoutDeviceListEmptyResultBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids take slots 1 to 3, and the root sits at 0. None of them is stored as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_2, 1);
        sViewsWithIds.put(R.id.tv_scan, 2);
        sViewsWithIds.put(R.id.btn_restart_scan, 3);
    }

    public LayoutDeviceListEmptyResultBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is set no matter what the flags held before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while the rebind queued by invalidateAll has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns true and is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The only step is clearing the flags; no views are touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/layout_device_list_empty_result root
     * whose tag the mapper has checked.
     */
    public static LayoutDeviceListEmptyResultBindingImpl create(DataBindingComponent component, View view) {
        // Four slots are needed: the root plus three ids. There are no included layouts.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            LayoutDeviceListEmptyResultBindingImpl.sViewsWithIds);
        // Only the root in slot 0 is handed to the constructor.
        LayoutDeviceListEmptyResultBindingImpl binding = new LayoutDeviceListEmptyResultBindingImpl(component,
            view, (ConstraintLayout) bindings[0]);
        // Starts fully dirty; invalidateAll then replaces the value with 1.
        binding.mDirtyFlags = -1L;
        // Clears the layout tag that identified this layout when the binding class was chosen.
        binding.rootLayout.setTag(null);
        // Binds this object to the root view so later lookups from the view find it.
        binding.setRootTag(view);
        // Queues the first rebind, which returns mDirtyFlags to 0.
        binding.invalidateAll();
        return binding;
    }
}
