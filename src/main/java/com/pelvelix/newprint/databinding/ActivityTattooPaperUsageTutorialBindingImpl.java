/*
 * Concrete binding for the paper usage tutorial layout. create turns the inflated tree into a
 * 17-slot array, casts the slots by index to their widget types, and passes views to the parent
 * constructor. Beyond that the binding binds no data, so its dirty-flag cycle only sets and clears
 * one bit.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityTattooPaperUsageTutorialBindingImpl extends ActivityTattooPaperUsageTutorialBinding {

    /**
     * Maps the 16 view ids to slots 1 through 16. Slot 0 is the root, so the array in create has
     * 17 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_step1, 5);
        sViewsWithIds.put(R.id.iv_step1, 6);
        sViewsWithIds.put(R.id.tv_2, 7);
        sViewsWithIds.put(R.id.tv_step2, 8);
        sViewsWithIds.put(R.id.iv_step2, 9);
        sViewsWithIds.put(R.id.tv_3, 10);
        sViewsWithIds.put(R.id.tv_step3, 11);
        sViewsWithIds.put(R.id.iv_step3, 12);
        sViewsWithIds.put(R.id.tv_4, 13);
        sViewsWithIds.put(R.id.tv_step4, 14);
        sViewsWithIds.put(R.id.iv_step4, 15);
        sViewsWithIds.put(R.id.tv_got, 16);
    }

    public ActivityTattooPaperUsageTutorialBindingImpl(DataBindingComponent component, View view, View contentView,
            ImageView leftImage, ImageView rightImage, StyleTextView titleText, TextView descriptionText) {
        super(component, view, contentView, leftImage, rightImage, titleText, descriptionText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the single rebind bit.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings; the flag stays set until that pass
        // runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind; the views keep the values their XML gives
            // them.
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/activity_tattoo_paper_usage_tutorial root
     * whose tag the mapper has checked.
     */
    public static ActivityTattooPaperUsageTutorialBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityTattooPaperUsageTutorialBindingImpl.sViewsWithIds;
        // null because the layout has no included bindings. The result is indexed by the slot
        // numbers in sViewsWithIds, with the root at 0.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null,
            ActivityTattooPaperUsageTutorialBindingImpl.sViewsWithIds);
        // Each cast must match the widget class the layout declares for that slot's id, or create
        // throws ClassCastException.
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView12 = (ImageView) bindings[12];
        ImageView imageView15 = (ImageView) bindings[15];
        TextView textView4 = (TextView) bindings[4];
        TextView textView7 = (TextView) bindings[7];
        TextView textView10 = (TextView) bindings[10];
        TextView textView13 = (TextView) bindings[13];
        StyleTextView styleTextView16 = (StyleTextView) bindings[16];
        TextView textView5 = (TextView) bindings[5];
        TextView textView8 = (TextView) bindings[8];
        TextView textView11 = (TextView) bindings[11];
        TextView textView14 = (TextView) bindings[14];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityTattooPaperUsageTutorialBindingImpl impl = new ActivityTattooPaperUsageTutorialBindingImpl(component,
            view, view1, imageView2, imageView12, styleTextView3, textView11);
        // All bits are set for a moment; invalidateAll below narrows them to 0x1L before the first
        // rebind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view as its tag so it can be fetched from the view.
        impl.setRootTag(view);
        // Queues the first rebind, which only clears the flag.
        impl.invalidateAll();
        return impl;
    }
}
