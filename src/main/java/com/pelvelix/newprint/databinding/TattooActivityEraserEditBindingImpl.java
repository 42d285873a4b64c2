/*
 * Concrete binding for the eraser edit layout, whose tree includes a GraffitiView. create maps the
 * inflated tree into a 19-slot array using the id table, passes sixteen chosen slots to the
 * superclass constructor, clears the root's binding tag and schedules a first rebind. The layout
 * has no variables or observed fields, so the single dirty bit only tracks whether a rebind is
 * pending. executeBindings clears that bit without touching any view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.graffiti.GraffitiView;
import androidx.databinding.ViewDataBinding;

public class TattooActivityEraserEditBindingImpl extends TattooActivityEraserEditBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices run from 1 to 18. Slot 0 is the root, which has no id entry and is read in
        // create as a ConstraintLayout; hence the array size of 19.
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_content, 5);
        sViewsWithIds.put(R.id.graffiti_view, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.iv_left, 8);
        sViewsWithIds.put(R.id.view_bottom, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.iv_finish, 11);
        sViewsWithIds.put(R.id.iv_eraser, 12);
        sViewsWithIds.put(R.id.iv_eraser_1, 13);
        sViewsWithIds.put(R.id.iv_eraser_2, 14);
        sViewsWithIds.put(R.id.iv_eraser_3, 15);
        sViewsWithIds.put(R.id.iv_eraser_4, 16);
        sViewsWithIds.put(R.id.iv_eraser_5, 17);
        sViewsWithIds.put(R.id.iv_eraser_6, 18);
    }

    /**
     * The twelve ImageView parameters are matched by position alone, so their order must stay in
     * step with the casts in create.
     */
    public TattooActivityEraserEditBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            ConstraintLayout constraintLayout, GraffitiView graffitiView, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            ImageView imageView11, ImageView imageView12, View footer) {
        super(bindingComponent, root, spacer, constraintLayout, graffitiView, imageView1, imageView2, imageView3,
                imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11,
                imageView12, footer);
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only bit in use and asks the library to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from create until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as set and the value is discarded.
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
     * Builds the binding for an inflated layout/tattoo_activity_eraser_edit root
     * whose tag the mapper has checked.
     */
    public static TattooActivityEraserEditBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null,
            TattooActivityEraserEditBindingImpl.sViewsWithIds);
        // Slots are passed in constructor order: spacer is slot 1 (bg_title), constraintLayout
        // slot 4 (cl_content), graffitiView slot 6, imageView1 slot 2 (iv_back), imageView2 slot
        // 10 (iv_close), imageView3 slot 5 (iv_content), imageView4 to imageView9 slots 13 to 18
        // (iv_eraser_1 to iv_eraser_6), imageView10 to imageView12 slots 11, 8 and 7, and footer
        // slot 9 (view_bottom).
        TattooActivityEraserEditBindingImpl binding = new TattooActivityEraserEditBindingImpl(component,
            view, (View) bindings[1], (ConstraintLayout) bindings[4], (GraffitiView) bindings[6],
            (ImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[5],
            (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15],
            (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18],
            (ImageView) bindings[11], (ImageView) bindings[8], (ImageView) bindings[7],
            (View) bindings[9]);
        // -1 sets every bit during setup; invalidateAll then narrows it to 0x1 and requests the
        // first pass.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
