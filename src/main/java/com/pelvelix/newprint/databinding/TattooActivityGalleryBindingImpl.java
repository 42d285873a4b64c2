/*
 * Concrete binding for the gallery layout. create maps the inflated tree into a 7-slot array
 * through the id table, keeps four of the slots as typed fields, clears the root's binding tag and
 * schedules a first rebind. The layout has no variables, so mDirtyFlags only records a pending
 * rebind and executeBindings just resets it under the object's lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.ConstraintTabLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TattooActivityGalleryBindingImpl extends TattooActivityGalleryBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 through 6; slot 0 is the root, so create asks mapBindings for 7
        // slots.
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }

    public TattooActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            ImageView imageView, RecyclerView recyclerView, ConstraintTabLayout tabLayout) {
        super(bindingComponent, root, spacer, imageView, recyclerView, tabLayout);
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so the rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, then schedules executeBindings through the library.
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
        // With no declared variables, every id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/tattoo_activity_gallery root
     * whose tag the mapper has checked.
     */
    public static TattooActivityGalleryBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            TattooActivityGalleryBindingImpl.sViewsWithIds);
        // spacer takes slot 1 (bg_title), imageView slot 2 (iv_back), recyclerView slot 6
        // (rv_list) and tabLayout slot 5 (tab_layout). A type change in the layout at any of these
        // slots makes its cast fail.
        TattooActivityGalleryBindingImpl binding = new TattooActivityGalleryBindingImpl(component,
            view, (View) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[6],
            (ConstraintTabLayout) bindings[5]);
        // -1 keeps every bit set during setup; invalidateAll below replaces it with 0x1 and
        // requests the first rebind.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
