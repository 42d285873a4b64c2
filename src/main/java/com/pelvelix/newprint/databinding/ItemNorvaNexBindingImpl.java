/*
 * Concrete binding behind ItemNorvaNexBinding, for the item_portrait_anime tree. It holds no
 * variables or expressions, so rebinding only sets and clears a single dirty bit. create maps five
 * ids into slots 1 to 5 and picks three of them, out of order, for the base fields. It then tags
 * the root and queues the first rebind through invalidateAll. The instance lock guards mDirtyFlags
 * everywhere except inside create.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNorvaNexBindingImpl extends ItemNorvaNexBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0. The listed ids take slots 1 to 5 in the array returned by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.iv_original, 3);
        sViewsWithIds.put(R.id.iv_convert, 4);
        sViewsWithIds.put(R.id.iv_result, 5);
    }

    public ItemNorvaNexBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
                                        ImageView firstImage, ImageView secondImage, TextView text) {
        super(bindingComponent, root, rootLayout, firstImage, secondImage, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because the rebind does the same thing whichever bits are
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so the id is not checked and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the dirty state; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/item_portrait_anime root
     * whose tag the mapper has checked.
     */
    public static ItemNorvaNexBindingImpl create(DataBindingComponent component, View view) {
        // Six slots are needed: the root plus the five listed ids.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ItemNorvaNexBindingImpl.sViewsWithIds);
        // The slots are taken out of order. Slot 3 (iv_original) becomes firstImage, slot 5
        // (iv_result) becomes secondImage and slot 1 (tv_time) becomes text. Slots 2 and 4 are
        // mapped but go into no field.
        ItemNorvaNexBindingImpl binding = new ItemNorvaNexBindingImpl(component, view,
            (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[5],
            (TextView) bindings[1]);
        // Starts with all bits set. invalidateAll below replaces this with 1.
        binding.mDirtyFlags = -1L;
        // Drops the plain tag that identified the layout when the binding class was chosen.
        binding.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        binding.setRootTag(view);
        // Queues the first rebind, which ends with mDirtyFlags back at 0.
        binding.invalidateAll();
        return binding;
    }
}
