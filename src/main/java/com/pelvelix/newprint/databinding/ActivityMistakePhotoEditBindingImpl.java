/*
 * Concrete binding for activity_mistake_photo_edit, built in two steps. The public constructor
 * only stores views it is given. The static create method does the full setup: it maps ids to
 * slots with mapBindings, casts the slots, builds the binding, tags the root and invalidates. A
 * caller using the constructor alone gets a root with no binding tag and mDirtyFlags left at 0, so
 * hasPendingBindings reports false until invalidateAll runs. The layout has no variables or
 * expressions, so executeBindings only clears the flags.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.DrawableTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityMistakePhotoEditBindingImpl extends ActivityMistakePhotoEditBinding  {

    // view ids of the layout mapped to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and the highest index is 9, which is why create asks mapBindings for
        // 10 slots.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_done, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.view_bottom, 6);
        sViewsWithIds.put(R.id.tv_crop, 7);
        sViewsWithIds.put(R.id.tv_adjust, 8);
        sViewsWithIds.put(R.id.tv_eraser, 9);
    }

    /**
     * Stores the given views only. It does not set the root tag or mark anything dirty.
     */
    public ActivityMistakePhotoEditBindingImpl(DataBindingComponent bindingComponent, View root,
            BackPageImageView backPageImageView, LinearLayout linearLayout, DrawableTextView firstTextView,
            DrawableTextView secondTextView, TextView titleTextView, DrawableTextView thirdTextView,
            View firstView, View secondView) {
        super(bindingComponent, root, backPageImageView, linearLayout, firstTextView, secondTextView,
                titleTextView, thirdTextView, firstView, secondView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, which has no variables; requestRebind then
                // schedules executeBindings.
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
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local fields passed to the parent.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/activity_mistake_photo_edit root
     * whose tag the mapper has checked.
     */
    public static ActivityMistakePhotoEditBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityMistakePhotoEditBindingImpl.sViewsWithIds;
        // Scans the view's tree into 10 slots using the id-to-index table. A slot whose id is not
        // in the layout stays null, and the casts below pass null through unchanged.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
            ActivityMistakePhotoEditBindingImpl.sViewsWithIds);
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        // Trace: tv_adjust sits at 8 and tv_crop at 7. Because drawableTextView8 is passed before
        // drawableTextView7, firstTextView gets tv_adjust and secondTextView gets tv_crop.
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        DrawableTextView drawableTextView7 = (DrawableTextView) bindings[7];
        // bindings[4] is tv_done, and it becomes titleTextView.
        TextView textView4 = (TextView) bindings[4];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        TextView textView3 = (TextView) bindings[3];
        View view1 = (View) bindings[1];
        View view6 = (View) bindings[6];
        ActivityMistakePhotoEditBindingImpl impl = new ActivityMistakePhotoEditBindingImpl(component, view,
            backImageView2, linearLayout5, drawableTextView8, drawableTextView7, textView4, drawableTextView9,
            view1, view6);
        // Setting every bit first means no flag starts clear; invalidateAll below then reduces it
        // to the single bit and requests a rebind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets the library find it from this view later, which the
        // bare constructor never does.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
