/*
 * Concrete binding for the edit page layout. create walks the inflated tree once with mapBindings
 * into a 15-slot array, passes four chosen slots to the constructor, clears their binding tags and
 * schedules a first rebind. The layout has no variables or observed fields, so mDirtyFlags only
 * records whether a rebind is pending, and executeBindings just clears it. Every method reads or
 * writes the flag inside synchronized(this).
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TattooActivityEditPageBindingImpl extends TattooActivityEditPageBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices start at 2: slot 0 is the root and slot 1 is the container view, which has no
        // entry here. The array size of 15 passed in create is one more than the highest index,
        // 14.
        sViewsWithIds.put(R.id.tattoo_title, 2);
        sViewsWithIds.put(R.id.layout_image_edit, 3);
        sViewsWithIds.put(R.id.clayout_content, 4);
        sViewsWithIds.put(R.id.iv_ruler, 5);
        sViewsWithIds.put(R.id.iv_ruler_ver, 6);
        sViewsWithIds.put(R.id.frame_image, 7);
        sViewsWithIds.put(R.id.tattooDashView, 8);
        sViewsWithIds.put(R.id.frame_bottom, 9);
        sViewsWithIds.put(R.id.btn_add, 10);
        sViewsWithIds.put(R.id.btn_edit, 11);
        sViewsWithIds.put(R.id.btn_rotate, 12);
        sViewsWithIds.put(R.id.btn_text, 13);
        sViewsWithIds.put(R.id.btn_template, 14);
    }

    public TattooActivityEditPageBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            LinearLayout container, ConstraintLayout constraintLayout, View footer) {
        super(bindingComponent, root, spacer, container, constraintLayout, footer);
    }

    @Override
    public final void executeBindings() {
        // With no binding expressions there is nothing to apply, so running marks the binding
        // clean and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, so a plain assignment marks everything
                // dirty. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from create until the first executeBindings, so this returns
            // true right after construction.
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
     * Builds the binding for an inflated layout/tattoo_activity_edit_page root
     * whose tag the mapper has checked.
     */
    public static TattooActivityEditPageBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null,
            TattooActivityEditPageBindingImpl.sViewsWithIds);
        // Arguments follow the constructor's order, not slot order: spacer takes slot 3
        // (layout_image_edit), container slot 1, constraintLayout slot 0 (the root), footer slot 2
        // (tattoo_title). Each cast throws ClassCastException if the view at that slot has another
        // type.
        TattooActivityEditPageBindingImpl binding = new TattooActivityEditPageBindingImpl(component,
            view, (View) bindings[3], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0],
            (View) bindings[2]);
        // -1 sets every bit while the fields are wired; invalidateAll below replaces it with 0x1
        // and requests the first rebind.
        binding.mDirtyFlags = -1L;
        // Clears the binding markers that mapBindings used to find these two views, so the tags
        // are free for other use.
        binding.container.setTag(null);
        binding.constraintLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
