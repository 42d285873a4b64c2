/*
 * Concrete binding for view_new_text_style, built by create from the inflated root. mapBindings
 * fills one array slot per id in textStyleViewIdMap, and thirteen of the nineteen id slots are
 * passed up to the abstract fields. The root slot is a NestedScrollView. The layout has no
 * variables or expressions, so textStyleDirtyFlags only tracks whether a rebind was asked for, and
 * executeBindings clears it without touching any view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public class ViewNewTextStyleBindingImpl extends ViewNewTextStyleBinding {

    // view id -> binding index
    public static final SparseIntArray textStyleViewIdMap = new SparseIntArray();
    /**
     * Guarded by this object's monitor; nonzero means a rebind is pending. create moves it from -1
     * to 1.
     */
    public long textStyleDirtyFlags;

    static {
        // Indices 1 to 19 plus the root at 0 make the 20 slots create asks for.
        // tv_text_size_reduce, tv_text_size_add, clayout_letter_spacing, clayout_line_spacing,
        // clayout_reverse_type and clayout_text_direction are looked up but reach no field.
        textStyleViewIdMap.put(R.id.bg_top, 1);
        textStyleViewIdMap.put(R.id.tv_bold, 2);
        textStyleViewIdMap.put(R.id.tv_underline, 3);
        textStyleViewIdMap.put(R.id.tv_skew, 4);
        textStyleViewIdMap.put(R.id.tv_align_right, 5);
        textStyleViewIdMap.put(R.id.tv_align_center, 6);
        textStyleViewIdMap.put(R.id.tv_align_left, 7);
        textStyleViewIdMap.put(R.id.tv_text_size_reduce, 8);
        textStyleViewIdMap.put(R.id.tv_text_size_add, 9);
        textStyleViewIdMap.put(R.id.sb_text_size, 10);
        textStyleViewIdMap.put(R.id.clayout_letter_spacing, 11);
        textStyleViewIdMap.put(R.id.number_letter_spacing, 12);
        textStyleViewIdMap.put(R.id.clayout_line_spacing, 13);
        textStyleViewIdMap.put(R.id.number_line_spacing, 14);
        textStyleViewIdMap.put(R.id.clayout_reverse_type, 15);
        textStyleViewIdMap.put(R.id.dtv_white, 16);
        textStyleViewIdMap.put(R.id.clayout_text_direction, 17);
        textStyleViewIdMap.put(R.id.tv_text_direction_vertical, 18);
        textStyleViewIdMap.put(R.id.tv_text_direction_horizontal, 19);
    }

    /**
     * The layout declares no variables, so every id is reported as handled and nothing is kept.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public ViewNewTextStyleBindingImpl(DataBindingComponent dataBindingComponent, View root, View view2, DrawableTextView viewSeparator, AddSubNumberView viewSeparator2, AddSubNumberView viewSeparator3, AutoSeekBar viewSeparator4, DrawableTextView btnTextView, DrawableTextView btnTextView1, DrawableTextView btnTextView2, DrawableTextView btnTextView3, DrawableTextView btnTextView4, DrawableTextView btnTextView5, DrawableTextView btnTextView6, DrawableTextView btnTextView7) {
        super(dataBindingComponent, root, view2, viewSeparator, viewSeparator2, viewSeparator3, viewSeparator4, btnTextView, btnTextView1, btnTextView2, btnTextView3, btnTextView4, btnTextView5, btnTextView6, btnTextView7);
    }

    /**
     * The flag is set inside the lock before requestRebind, so hasPendingBindings sees the pending
     * state at once.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.textStyleDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.textStyleDirtyFlags != 0;
        }
    }

    /**
     * There are no expressions, so a rebind only resets the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.textStyleDirtyFlags = 0;
        }
    }

    /**
     * With no local fields no observable reports changes here, and it always returns false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for an inflated layout/view_new_text_style root
     * whose tag the mapper has checked.
     */
    public static ViewNewTextStyleBindingImpl create(DataBindingComponent component, View view) {
        // Each slot holds the view found for its mapped id, or null if that id is not in the tree.
        // The casts below throw if a view has a different class.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null,
            ViewNewTextStyleBindingImpl.textStyleViewIdMap);
        // Argument order: slot 1 goes to contentView, 16 to firstStyleButton, 12 to leftStepper,
        // 14 to rightStepper and 10 to sizeSeekBar, then slots 6, 7, 5, 2, 4, 19, 18 and 3 go to
        // styleButton1 through styleButton8.
        ViewNewTextStyleBindingImpl binding = new ViewNewTextStyleBindingImpl(component, view,
            (View) bindings[1], (DrawableTextView) bindings[16], (AddSubNumberView) bindings[12],
            (AddSubNumberView) bindings[14], (AutoSeekBar) bindings[10], (DrawableTextView) bindings[6],
            (DrawableTextView) bindings[7], (DrawableTextView) bindings[5], (DrawableTextView) bindings[2],
            (DrawableTextView) bindings[4], (DrawableTextView) bindings[19], (DrawableTextView) bindings[18],
            (DrawableTextView) bindings[3]);
        // Starts fully dirty. The next line needs the root to be a NestedScrollView and clears its
        // layout tag before setRootTag records this binding on the root.
        binding.textStyleDirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Replaces -1 with 1 and queues the first rebind.
        binding.invalidateAll();
        return binding;
    }
}
