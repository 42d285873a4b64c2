/*
 * Concrete binding for the gallery print layout. create maps the inflated tree into an 8-slot
 * array through the id table and passes five of the slots to the constructor. It then clears the
 * root's binding tag and requests a first rebind. The layout has no variables or observed fields,
 * so the single dirty bit only means a rebind is pending, and executeBindings clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TattooActivityGalleryPrintBindingImpl extends TattooActivityGalleryPrintBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 come from these ids; slot 0 is the root, which brings the array size in
        // create to 8.
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_content, 4);
        sViewsWithIds.put(R.id.view_bottom, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.tv_print, 7);
    }

    public TattooActivityGalleryPrintBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            ImageView imageView, ImageView thumbnailView, TextView textView, View footer) {
        super(bindingComponent, root, spacer, imageView, thumbnailView, textView, footer);
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so there is nothing to apply beyond clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use and schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from create until the first executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as set and the value is dropped.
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
     * Builds the binding for an inflated layout/tattoo_activity_gallery_print root
     * whose tag the mapper has checked.
     */
    public static TattooActivityGalleryPrintBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
            TattooActivityGalleryPrintBindingImpl.sViewsWithIds);
        // spacer takes slot 1 (bg_title), imageView slot 2 (iv_back), thumbnailView slot 4
        // (iv_content), textView slot 7 (tv_print) and footer slot 5 (view_bottom).
        TattooActivityGalleryPrintBindingImpl binding = new TattooActivityGalleryPrintBindingImpl(component,
            view, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4],
            (TextView) bindings[7], (View) bindings[5]);
        // -1 sets every bit during setup; invalidateAll then narrows it to 0x1 and requests the
        // first pass.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
