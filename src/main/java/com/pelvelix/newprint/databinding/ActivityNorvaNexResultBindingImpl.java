/*
 * Builds and maintains the concrete binding for layout activity_portrait_anime_result. create maps
 * the inflated tree into an array by view ID, casts the entries and hands seven of them to the
 * constructor. It then marks the binding dirty and asks for a rebind. Dirty state lives in
 * mDirtyFlags under the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.BackPageImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class ActivityNorvaNexResultBindingImpl extends ActivityNorvaNexResultBinding {

    /**
     * Maps each view ID to its slot in the array filled by mapBindings; slot 0 holds the root, so
     * the listed slots start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.llayout_image_container, 6);
        sViewsWithIds.put(R.id.iv_result, 7);
        sViewsWithIds.put(R.id.clayout_print, 8);
        sViewsWithIds.put(R.id.dtv_fail_retry, 9);
        sViewsWithIds.put(R.id.group_fail, 10);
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

    public ActivityNorvaNexResultBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, DrawableTextView firstText, Group group, ImageView image,
            LinearLayout container, DrawableTextView secondText, View firstView) {
        super(bindingComponent, root, rootLayout, firstText, group, image, container, secondText, firstView);
    }

    /**
     * Builds the binding for an inflated layout/activity_portrait_anime_result root
     * whose tag the mapper has checked.
     */
    public static ActivityNorvaNexResultBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityNorvaNexResultBindingImpl.sViewsWithIds;
        // The length 11 covers slot 0 for the root plus slots 1 to 10 from sViewsWithIds; a new ID
        // at slot 11 would need the length raised to 12.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
            ActivityNorvaNexResultBindingImpl.sViewsWithIds);
        // Slot to field mapping: rootLayout gets clayout_print (8), firstText dtv_fail_retry (9),
        // group group_fail (10), image iv_result (7), container llayout_image_container (6),
        // secondText tv_save (4) and firstView v_top (1). Each cast throws ClassCastException if
        // the view with that ID has another type.
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        Group group10 = (Group) bindings[10];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        ImageView imageView7 = (ImageView) bindings[7];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        TextView textView5 = (TextView) bindings[5];
        DrawableTextView drawableTextView4 = (DrawableTextView) bindings[4];
        TextView textView3 = (TextView) bindings[3];
        View view1 = (View) bindings[1];
        ActivityNorvaNexResultBindingImpl impl = new ActivityNorvaNexResultBindingImpl(component,
            view, constraintLayout8, drawableTextView9, group10, imageView7, linearLayout6, drawableTextView4,
            view1);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's plain layout tag has been cleared and records this binding on the
        // root view, so lookups from that view return it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
