/*
 * Creates and keeps the concrete binding for layout activity_paper_restoration. create walks the
 * inflated tree once through mapBindings, casts the twelve slots and passes ten of them to the
 * constructor, then flags the binding as needing a bind. Pending state is a single long,
 * mDirtyFlags, guarded by the instance lock. executeBindings resets it without writing to any
 * view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityPaperRestorationBindingImpl extends ActivityPaperRestorationBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 11 index the array from mapBindings; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_print, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.bg_bottom, 6);
        sViewsWithIds.put(R.id.tv_crop, 7);
        sViewsWithIds.put(R.id.tv_ocr, 8);
        sViewsWithIds.put(R.id.tv_handwriting, 9);
        sViewsWithIds.put(R.id.tv_eraser, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ActivityPaperRestorationBindingImpl(DataBindingComponent bindingComponent, View root, View firstView,
            View secondView, ImageView firstImage, ImageView secondImage, LinearLayout container,
            DrawableTextView firstText, DrawableTextView secondText, DrawableTextView thirdText,
            DrawableTextView fourthText, DrawableTextView fifthText) {
        super(bindingComponent, root, firstView, secondView, firstImage, secondImage, container, firstText,
                secondText, thirdText, fourthText, fifthText);
    }

    /**
     * Builds the binding for an inflated layout/activity_paper_restoration root
     * whose tag the mapper has checked.
     */
    public static ActivityPaperRestorationBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityPaperRestorationBindingImpl.sViewsWithIds;
        // Length 12 covers the root at slot 0 and the eleven IDs at slots 1 to 11; adding an ID at
        // slot 12 would need 13.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
            ActivityPaperRestorationBindingImpl.sViewsWithIds);
        View view6 = (View) bindings[6];
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        DrawableTextView drawableTextView7 = (DrawableTextView) bindings[7];
        DrawableTextView drawableTextView10 = (DrawableTextView) bindings[10];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        DrawableTextView drawableTextView11 = (DrawableTextView) bindings[11];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // Field mapping: firstView bg_bottom (6), secondView bg_title (1), firstImage iv_back (2),
        // secondImage iv_print (4), container ll_container (5), firstText tv_crop (7), secondText
        // tv_eraser (10), thirdText tv_handwriting (9), fourthText tv_ocr (8), fifthText tv_save
        // (11).
        ActivityPaperRestorationBindingImpl impl = new ActivityPaperRestorationBindingImpl(component, view,
            view6, view1, imageView2, imageView4, linearLayout5, drawableTextView7, drawableTextView10,
            drawableTextView9, drawableTextView8, drawableTextView11);
        // invalidateAll below overwrites the -1 with 1, so hasPendingBindings stays true until
        // executeBindings runs. The next line clears the plain tag of bindings[0], which is the
        // root and must be a ConstraintLayout for the cast to pass.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
