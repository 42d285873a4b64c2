/*
 * Concrete binding for the voice-to-pattern layout. create maps the inflated tree into a 34-slot
 * array, casts slots by index to their widget types, and passes a set of them to the abstract
 * parent's constructor. The layout binds no variables or observed fields. invalidateAll,
 * hasPendingBindings and executeBindings therefore only set, test and clear one dirty bit, and the
 * views keep what the layout XML gives them.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.wifi.view.IrregularCenterBarsView;
import com.dorvivia.common.view.StyleTextView;
import androidx.core.widget.NestedScrollView;
import com.dorvivia.common.view.statusbar.StatusBarView;
import androidx.databinding.ViewDataBinding;

public class ActivityVoiceToPatternBindingImpl extends ActivityVoiceToPatternBinding {

    /**
     * 33 ids are mapped to slots 1 to 33. Slot 0 is the root ConstraintLayout, so create asks
     * mapBindings for 34 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.view_content, 6);
        sViewsWithIds.put(R.id.cl_tip, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_tip1, 9);
        sViewsWithIds.put(R.id.bg_tip, 10);
        sViewsWithIds.put(R.id.tv_tip2, 11);
        sViewsWithIds.put(R.id.tv_tip3, 12);
        sViewsWithIds.put(R.id.cl_content, 13);
        sViewsWithIds.put(R.id.iv_head2, 14);
        sViewsWithIds.put(R.id.tv_tip4, 15);
        sViewsWithIds.put(R.id.tv_voice_content, 16);
        sViewsWithIds.put(R.id.et_voice_content, 17);
        sViewsWithIds.put(R.id.iv_keyboard, 18);
        sViewsWithIds.put(R.id.iv_voice_mic, 19);
        sViewsWithIds.put(R.id.iv_voice_content_clear, 20);
        sViewsWithIds.put(R.id.iv_voice_content_send, 21);
        sViewsWithIds.put(R.id.cl_style, 22);
        sViewsWithIds.put(R.id.tv_style, 23);
        sViewsWithIds.put(R.id.view_style_line, 24);
        sViewsWithIds.put(R.id.tv_proportion, 25);
        sViewsWithIds.put(R.id.view_proportion_line, 26);
        sViewsWithIds.put(R.id.rv_style, 27);
        sViewsWithIds.put(R.id.rv_proportion, 28);
        sViewsWithIds.put(R.id.view_bottom, 29);
        sViewsWithIds.put(R.id.iv_voice, 30);
        sViewsWithIds.put(R.id.iv_voice_2, 31);
        sViewsWithIds.put(R.id.irregularCenterBarsView, 32);
        sViewsWithIds.put(R.id.tv_tip, 33);
    }

    /**
     * Forwards the views unchanged in the order the parent constructor expects. create decides
     * which array slot fills each parameter.
     */
    public ActivityVoiceToPatternBindingImpl(DataBindingComponent component, View view, View firstView,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout, EditText editText,
            IrregularCenterBarsView barsView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage,
            RecyclerView firstList, RecyclerView secondList, StyleTextView firstStyleText,
            StyleTextView secondStyleText, TextView textView, ConstraintLayout thirdLayout, View secondView,
            View thirdView, View fourthView) {
        super(component, view, firstView, firstLayout, secondLayout, editText, barsView, firstImage, secondImage,
                thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, firstList, secondList, firstStyleText,
                secondStyleText, textView, thirdLayout, secondView, thirdView, fourthView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the one rebind bit, since nothing else is
                // tracked.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock; executeBindings clears the bit later.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so that a bit set on another thread is observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so every notification is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The whole rebind is this reset; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/activity_voice_to_pattern root
     * whose tag the mapper has checked.
     */
    public static ActivityVoiceToPatternBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityVoiceToPatternBindingImpl.sViewsWithIds;
        // No included layouts, hence null. The returned array is indexed by the slot numbers in
        // sViewsWithIds, with the root at 0.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 34, null,
            ActivityVoiceToPatternBindingImpl.sViewsWithIds);
        // Each cast must match the widget class the layout declares for that slot's id, or create
        // throws ClassCastException when it runs.
        ImageView imageView10 = (ImageView) bindings[10];
        View view2 = (View) bindings[2];
        ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
        ConstraintLayout constraintLayout22 = (ConstraintLayout) bindings[22];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        EditText editText17 = (EditText) bindings[17];
        IrregularCenterBarsView barsView32 = (IrregularCenterBarsView) bindings[32];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView18 = (ImageView) bindings[18];
        ImageView imageView30 = (ImageView) bindings[30];
        ImageView imageView31 = (ImageView) bindings[31];
        ImageView imageView20 = (ImageView) bindings[20];
        ImageView imageView21 = (ImageView) bindings[21];
        ImageView imageView19 = (ImageView) bindings[19];
        RecyclerView recyclerView28 = (RecyclerView) bindings[28];
        RecyclerView recyclerView27 = (RecyclerView) bindings[27];
        NestedScrollView scrollView5 = (NestedScrollView) bindings[5];
        StatusBarView statusBar1 = (StatusBarView) bindings[1];
        StyleTextView styleTextView25 = (StyleTextView) bindings[25];
        StyleTextView styleTextView23 = (StyleTextView) bindings[23];
        TextView textView33 = (TextView) bindings[33];
        StyleTextView styleTextView9 = (StyleTextView) bindings[9];
        TextView textView11 = (TextView) bindings[11];
        TextView textView12 = (TextView) bindings[12];
        StyleTextView styleTextView15 = (StyleTextView) bindings[15];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        TextView textView16 = (TextView) bindings[16];
        ConstraintLayout constraintLayout29 = (ConstraintLayout) bindings[29];
        View view6 = (View) bindings[6];
        View view26 = (View) bindings[26];
        View view24 = (View) bindings[24];
        // The argument order must follow the constructor's parameter list. Swapping two slots of
        // the same type would still compile but would store the wrong view in a field.
        ActivityVoiceToPatternBindingImpl impl = new ActivityVoiceToPatternBindingImpl(component, view,
            view2, constraintLayout13, constraintLayout7, editText17, barsView32, imageView3, imageView18,
            imageView30, imageView31, imageView20, imageView21, imageView19, recyclerView28, recyclerView27,
            styleTextView25, styleTextView23, textView16, constraintLayout29, view6, view26, view24);
        // All bits are set for a moment; invalidateAll below leaves only 0x1L.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the view can lead back to it.
        impl.setRootTag(view);
        // Queues the first rebind, which only clears the flag.
        impl.invalidateAll();
        return impl;
    }
}
