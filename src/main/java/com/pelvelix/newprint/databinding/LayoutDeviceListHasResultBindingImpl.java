/*
 * Concrete binding for layout_device_list_has_result that keeps only the root view. With no
 * variables or expressions, each rebind only moves mDirtyFlags from 1 back to 0. create maps five
 * child ids, passes the root to the base constructor, tags the root and calls invalidateAll to
 * queue the first rebind. hasPendingBindings reads the same flags under the instance lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutDeviceListHasResultBindingImpl extends LayoutDeviceListHasResultBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5, with 0 left for the root. The mapped children are not kept
        // in fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_3, 1);
        sViewsWithIds.put(R.id.rv_list_result, 2);
        sViewsWithIds.put(R.id.tv_bg_restart_scan_list, 3);
        sViewsWithIds.put(R.id.tv_restart_scan_list, 4);
        sViewsWithIds.put(R.id.pb_loading_2, 5);
    }

    public LayoutDeviceListHasResultBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 1, not combined with earlier bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables in the layout, every id is accepted and nothing is saved.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the binding is only marked clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/layout_device_list_has_result root
     * whose tag the mapper has checked.
     */
    public static LayoutDeviceListHasResultBindingImpl create(DataBindingComponent component, View view) {
        // Six slots hold the root and the five ids. null means no included layouts.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            LayoutDeviceListHasResultBindingImpl.sViewsWithIds);
        // Slot 0, the root, is the only mapped view passed on.
        LayoutDeviceListHasResultBindingImpl binding = new LayoutDeviceListHasResultBindingImpl(component,
            view, (ConstraintLayout) bindings[0]);
        // -1 marks all bits dirty until invalidateAll sets the value to 1.
        binding.mDirtyFlags = -1L;
        // Clears the root's layout tag once it has served to pick the binding class.
        binding.rootLayout.setTag(null);
        // Stores the binding on the root so the library can find it from the view.
        binding.setRootTag(view);
        // Queues the initial rebind, which ends with mDirtyFlags at 0.
        binding.invalidateAll();
        return binding;
    }
}
