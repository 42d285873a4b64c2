/*
 * Concrete binding for item_mistake_label, made by the static create method. create maps the root
 * and tv_content into a two-slot array, builds the instance with them as layoutRoot and tvSub, and
 * then clears the root tag, registers the binding and schedules a rebind. It matches the label2
 * binding except that the sub view is a StyleTextView, and rebinds only clear the dirty flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ItemMistakeLabelBindingImpl extends ItemMistakeLabelBinding {

    /**
     * tv_content maps to slot 1, the view passed on as tvSub.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    /**
     * Assigns fields only; the tag, registration and rebind steps are done in create.
     */
    public ItemMistakeLabelBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layoutRoot,
            StyleTextView tvSub) {
        super(bindingComponent, root, layoutRoot, tvSub);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Setting 0 is all a rebind does, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/item_mistake_label root
     * whose tag the mapper has checked.
     */
    public static ItemMistakeLabelBindingImpl create(DataBindingComponent component, View view) {
        // Two slots: 0 for the root and 1 for tv_content.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
            ItemMistakeLabelBindingImpl.sViewsWithIds);
        // A tv_content that is not a StyleTextView fails this cast with ClassCastException.
        ItemMistakeLabelBindingImpl binding = new ItemMistakeLabelBindingImpl(component, view,
            (ConstraintLayout) bindings[0], (StyleTextView) bindings[1]);
        // The field starts at 0; -1 sets all bits, and invalidateAll then replaces them with 1.
        binding.mDirtyFlags = -1L;
        // layoutRoot is the view from slot 0, the mapped root, so this clears the layout tag the
        // mapper checked.
        binding.layoutRoot.setTag(null);
        binding.setRootTag(view);
        // Schedules the first executeBindings.
        binding.invalidateAll();
        return binding;
    }
}
