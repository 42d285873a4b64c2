/*
 * Builds and maintains the concrete binding for the voice-to-pattern result layout. create walks
 * the inflated tree with ViewDataBinding.mapBindings, using sViewsWithIds to place each listed
 * view at a fixed slot, then casts the slots and passes a chosen subset to the constructor. After
 * construction a dirty flag drives the rebind cycle: invalidateAll marks it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. There are no variables or observed
 * fields, so a rebind changes no view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.statusbar.StatusBarView;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityVoiceToPatternResultBindingImpl extends ActivityVoiceToPatternResultBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot from 1 to 21. Slot 0 is kept for the root, which is why create
        // asks mapBindings for 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_content, 5);
        sViewsWithIds.put(R.id.lottieView, 6);
        sViewsWithIds.put(R.id.tv_tip1, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.view_result, 9);
        sViewsWithIds.put(R.id.iv_content, 10);
        sViewsWithIds.put(R.id.tv_ai_tip, 11);
        sViewsWithIds.put(R.id.tv_download, 12);
        sViewsWithIds.put(R.id.tv_edit, 13);
        sViewsWithIds.put(R.id.tv_print, 14);
        sViewsWithIds.put(R.id.tv_tip2, 15);
        sViewsWithIds.put(R.id.view_bottom, 16);
        sViewsWithIds.put(R.id.view_try_again, 17);
        sViewsWithIds.put(R.id.tv_try_again, 18);
        sViewsWithIds.put(R.id.view_regenerate, 19);
        sViewsWithIds.put(R.id.tv_regenerate, 20);
        sViewsWithIds.put(R.id.group_bottom, 21);
    }

    public ActivityVoiceToPatternResultBindingImpl(DataBindingComponent bindingComponent, View root,
            View backgroundView, Group contentGroup, ImageView backImage, ImageView micImage,
            LottieAnimationView waveAnimation, TextView titleText, DrawableTextView retryButton,
            DrawableTextView saveButton, DrawableTextView shareButton, DrawableTextView printButton,
            TextView tipText, DrawableTextView patternButton, View bottomDivider,
            ConstraintLayout resultLayout, View emptyView, ConstraintLayout bottomLayout, View footerView) {
        super(bindingComponent, root, backgroundView, contentGroup, backImage, micImage, waveAnimation,
                titleText, retryButton, saveButton, shareButton, printButton, tipText, patternButton,
                bottomDivider, resultLayout, emptyView, bottomLayout, footerView);
    }

    /**
     * Holds the bits of pending work, where nonzero means a rebind is outstanding. It is read and
     * written inside synchronized(this), except in create before the object is handed out.
     */
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, replacing any previous value such as the -1 written in
                // create.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled: the arguments are ignored and every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so there is nothing to react to and
        // the change is reported as not handled.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bits and writes no view property. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_voice_to_pattern_result root
     * whose tag the mapper has checked.
     */
    public static ActivityVoiceToPatternResultBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityVoiceToPatternResultBindingImpl.sViewsWithIds;
        // mapBindings fills 22 slots: the root goes to slot 0 and each descendant whose id is in
        // sViewsWithIds goes to its mapped slot, for example R.id.lottieView to slot 6. A listed
        // id that is absent from the tree leaves its slot null.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null,
            ActivityVoiceToPatternResultBindingImpl.sViewsWithIds);
        // Each cast assumes the view with that id has the named type or a subclass. A different
        // widget in the layout makes create throw ClassCastException.
        View view2 = (View) bindings[2];
        Group group21 = (Group) bindings[21];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView10 = (ImageView) bindings[10];
        LottieAnimationView lottieView6 = (LottieAnimationView) bindings[6];
        StatusBarView statusBar1 = (StatusBarView) bindings[1];
        TextView textView11 = (TextView) bindings[11];
        TextView textView8 = (TextView) bindings[8];
        DrawableTextView drawableTextView12 = (DrawableTextView) bindings[12];
        DrawableTextView drawableTextView13 = (DrawableTextView) bindings[13];
        DrawableTextView drawableTextView14 = (DrawableTextView) bindings[14];
        DrawableTextView drawableTextView20 = (DrawableTextView) bindings[20];
        TextView textView7 = (TextView) bindings[7];
        TextView textView15 = (TextView) bindings[15];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        DrawableTextView drawableTextView18 = (DrawableTextView) bindings[18];
        View view16 = (View) bindings[16];
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
        View view19 = (View) bindings[19];
        ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
        View view17 = (View) bindings[17];
        // Fields are filled by slot, not by name. titleText receives slot 8 (R.id.tv_cancel),
        // micImage slot 10 (R.id.iv_content) and printButton slot 20 (R.id.tv_regenerate), so
        // changing a slot here changes the view that every user of that field touches.
        ActivityVoiceToPatternResultBindingImpl impl = new ActivityVoiceToPatternResultBindingImpl(component,
            view, view2, group21, imageView3, imageView10, lottieView6, textView8, drawableTextView12,
            drawableTextView13, drawableTextView14, drawableTextView20, textView15, drawableTextView18, view16,
            constraintLayout5, view19, constraintLayout9, view17);
        // Marks every bit dirty before setup. invalidateAll below overwrites this with 1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared, which requires the root to be a
        // ConstraintLayout. Storing this binding on the root lets later lookups on that view
        // return it instead of building another.
        impl.setRootTag(view);
        // Requests the first rebind, which leaves hasPendingBindings true until executeBindings
        // runs.
        impl.invalidateAll();
        return impl;
    }
}
