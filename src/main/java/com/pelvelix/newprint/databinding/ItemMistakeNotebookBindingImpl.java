/*
 * Concrete binding for item_mistake_notebook, with no variables and no expressions, so its whole
 * binding cycle is one dirty bit. create maps the inflated tree into an array, passes the views to
 * the base constructor, marks the root with the binding, then calls invalidateAll. invalidateAll
 * sets mDirtyFlags to 1 and asks for a rebind, and executeBindings later clears it to 0. Outside
 * create, every read and write of mDirtyFlags happens under the instance lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ItemMistakeNotebookBindingImpl extends ItemMistakeNotebookBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the mapped array is kept for the root, so the ids start at 1. Each number is
        // the slot mapBindings fills with the view carrying that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_number, 4);
        sViewsWithIds.put(R.id.tv_item, 5);
    }

    public ItemMistakeNotebookBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
                                          ImageView firstImage, ImageView secondImage, StyleTextView firstText, StyleTextView secondText) {
        super(bindingComponent, root, rootLayout, firstImage, secondImage, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of adding bits. One bit is enough, because
                // executeBindings does the same work whichever bits are set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is accepted, nothing is stored, and the
        // caller always gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a count of 0 observable fields, so no change can arrive
        // here that needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the only work is marking the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/item_mistake_notebook root
     * whose tag the mapper has checked.
     */
    public static ItemMistakeNotebookBindingImpl create(DataBindingComponent component, View view) {
        // Length 6 covers the root at 0 plus the five ids at slots 1 to 5. The null argument means
        // no included layouts are mapped.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ItemMistakeNotebookBindingImpl.sViewsWithIds);
        // Slots 1 to 4 (iv, iv_delete, tv_name, tv_number) fill the two image fields and then the
        // two text fields, in that order. Slot 5, tv_item, is mapped but goes into no field.
        ItemMistakeNotebookBindingImpl binding = new ItemMistakeNotebookBindingImpl(component, view,
            (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2],
            (StyleTextView) bindings[3], (StyleTextView) bindings[4]);
        // -1 sets every bit, so the binding starts fully dirty. invalidateAll below then replaces
        // the value with 1.
        binding.mDirtyFlags = -1L;
        // Clears the plain tag on the root that was read to choose this binding class. The tag is
        // no longer needed once the views are mapped.
        binding.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view later.
        binding.setRootTag(view);
        // Schedules the first pass, which goes through executeBindings and takes mDirtyFlags from
        // 1 to 0.
        binding.invalidateAll();
        return binding;
    }
}
