/*
 * Concrete binding for item_tattoo_size_template that keeps only the root ConstraintLayout. Its
 * child ids are mapped but stored in no field. With no variables or expressions, the binding cycle
 * is just setting mDirtyFlags in invalidateAll and clearing it in executeBindings. create builds
 * the instance, tags the root and triggers that first cycle. hasPendingBindings reports whether a
 * cycle is still owed.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTattooSizeTemplateBindingImpl extends ItemTattooSizeTemplateBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 1 to 4, with the root at slot 0. None of these child views is kept
        // after create.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
    }

    public ItemTattooSizeTemplateBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty. Any earlier value is simply replaced.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every call returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never anything to rebind for.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/item_tattoo_size_template root
     * whose tag the mapper has checked.
     */
    public static ItemTattooSizeTemplateBindingImpl create(DataBindingComponent component, View view) {
        // Length 5 holds the root plus the four ids. The null argument means no included layouts.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ItemTattooSizeTemplateBindingImpl.sViewsWithIds);
        // Only slot 0, the root, is passed on. Slots 1 to 4 are dropped after mapping.
        ItemTattooSizeTemplateBindingImpl binding = new ItemTattooSizeTemplateBindingImpl(component,
            view, (ConstraintLayout) bindings[0]);
        // Every bit is set until invalidateAll below narrows the value to 1.
        binding.mDirtyFlags = -1L;
        // Removes the layout tag that was used to pick this binding class.
        binding.rootLayout.setTag(null);
        // Attaches this binding to the root so the library can fetch it from the view.
        binding.setRootTag(view);
        // Starts the first rebind, after which hasPendingBindings returns false.
        binding.invalidateAll();
        return binding;
    }
}
