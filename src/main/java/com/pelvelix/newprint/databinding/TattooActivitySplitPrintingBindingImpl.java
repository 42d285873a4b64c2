/*
 * Concrete binding for the split printing layout. create maps the inflated tree into a 29-slot
 * array through the id table and passes twenty-four of the slots, in constructor order rather than
 * slot order, to the superclass constructor. It then clears the root's binding tag and requests a
 * first rebind. The layout binds no variables and observes no fields, so mDirtyFlags holds one bit
 * meaning a rebind is pending. executeBindings clears that bit and changes no view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.tattoo.view.TattooGridView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TattooActivitySplitPrintingBindingImpl extends TattooActivitySplitPrintingBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 through 28 come from these ids; slot 0 is the root, so create asks mapBindings
        // for 29 slots.
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_unit, 4);
        sViewsWithIds.put(R.id.view_in_selected, 5);
        sViewsWithIds.put(R.id.tv_in, 6);
        sViewsWithIds.put(R.id.view_mm_selected, 7);
        sViewsWithIds.put(R.id.tv_mm, 8);
        sViewsWithIds.put(R.id.view_paper_size, 9);
        sViewsWithIds.put(R.id.tv_paper_size_data, 10);
        sViewsWithIds.put(R.id.view_canvas_size, 11);
        sViewsWithIds.put(R.id.tv_canvas_size, 12);
        sViewsWithIds.put(R.id.tattooGridView, 13);
        sViewsWithIds.put(R.id.tv_total_size, 14);
        sViewsWithIds.put(R.id.view_add_line, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.tv_hor, 17);
        sViewsWithIds.put(R.id.iv_add_hor, 18);
        sViewsWithIds.put(R.id.tv_hor_data, 19);
        sViewsWithIds.put(R.id.iv_reduce_hor, 20);
        sViewsWithIds.put(R.id.tv_ver, 21);
        sViewsWithIds.put(R.id.iv_add_ver, 22);
        sViewsWithIds.put(R.id.tv_ver_data, 23);
        sViewsWithIds.put(R.id.iv_reduce_ver, 24);
        sViewsWithIds.put(R.id.tv_size_template, 25);
        sViewsWithIds.put(R.id.rv_list, 26);
        sViewsWithIds.put(R.id.view_bottom, 27);
        sViewsWithIds.put(R.id.tv_confirm, 28);
    }

    /**
     * Parameters are grouped by type, not by their place on screen, so any reorder here must be
     * mirrored exactly in the argument list in create.
     */
    public TattooActivitySplitPrintingBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, View view, RecyclerView recyclerView, TattooGridView gridView,
            StyleTextView styleTextView1, TextView textView1, TextView textView2, DrawableTextView drawableTextView1,
            DrawableTextView drawableTextView2, DrawableTextView drawableTextView3, StyleTextView styleTextView2,
            TextView textView3, View view1, View view2, View view3, View view4, View view5, View view6, View view7) {
        super(bindingComponent, root, spacer, imageView1, imageView2, imageView3, imageView4, imageView5, view,
                recyclerView, gridView, styleTextView1, textView1, textView2, drawableTextView1, drawableTextView2,
                drawableTextView3, styleTextView2, textView3, view1, view2, view3, view4, view5, view6, view7);
    }

    @Override
    public final void executeBindings() {
        // Without expressions, the rebind is just a reset of the pending flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only bit in use and schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from create until the first executeBindings, and after any later invalidateAll.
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
     * Builds the binding for an inflated layout/tattoo_activity_split_printing root
     * whose tag the mapper has checked.
     */
    public static TattooActivitySplitPrintingBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, null,
            TattooActivitySplitPrintingBindingImpl.sViewsWithIds);
        // The five ImageViews are slots 18 (iv_add_hor), 22 (iv_add_ver), 2 (iv_back), 20
        // (iv_reduce_hor) and 24 (iv_reduce_ver). Next come view slot 16 (line1), recyclerView 26,
        // gridView 13 and styleTextView1 12 (tv_canvas_size). The text views are slots 28, 19 and
        // 23, the drawable text views 6, 8 and 10, and styleTextView2 is 14. The last seven views
        // are slots 15, 27, 11, 5, 7, 9 and 4. A cast fails with ClassCastException if the layout
        // changes the type at any slot.
        TattooActivitySplitPrintingBindingImpl binding = new TattooActivitySplitPrintingBindingImpl(component,
            view, (View) bindings[1], (ImageView) bindings[18], (ImageView) bindings[22],
            (ImageView) bindings[2], (ImageView) bindings[20], (ImageView) bindings[24],
            (View) bindings[16], (RecyclerView) bindings[26], (TattooGridView) bindings[13],
            (StyleTextView) bindings[12], (TextView) bindings[28], (TextView) bindings[19],
            (DrawableTextView) bindings[6], (DrawableTextView) bindings[8], (DrawableTextView) bindings[10],
            (StyleTextView) bindings[14], (TextView) bindings[23], (View) bindings[15],
            (View) bindings[27], (View) bindings[11], (View) bindings[5], (View) bindings[7],
            (View) bindings[9], (View) bindings[4]);
        // -1 sets every bit during setup; invalidateAll then narrows it to 0x1 and requests the
        // first rebind.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
