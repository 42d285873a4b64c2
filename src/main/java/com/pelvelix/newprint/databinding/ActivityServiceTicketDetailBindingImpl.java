/*
 * Builds the service ticket detail binding, the largest layout here, from one inflated tree.
 * create has mapBindings fill a 40-slot array using sViewsWithIds (ids at 1 to 39, root at 0),
 * then passes 37 of those views to the parent constructor in a fixed order that differs from the
 * slot order. The binding has no variables or observed fields; mDirtyFlags only records a pending
 * bind, set by invalidateAll and cleared by executeBindings. Any id added or removed must be kept
 * in step across the map, the slot count, the casts and the argument list.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityServiceTicketDetailBindingImpl extends ActivityServiceTicketDetailBinding {

    /**
     * Built once in the static initializer and shared by all instances; mapBindings reads it to
     * place each view with a matching id into the given slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_stepper, 4);
        sViewsWithIds.put(R.id.line_left, 5);
        sViewsWithIds.put(R.id.line_right, 6);
        sViewsWithIds.put(R.id.dot_received, 7);
        sViewsWithIds.put(R.id.dot_progress, 8);
        sViewsWithIds.put(R.id.dot_completed, 9);
        sViewsWithIds.put(R.id.tv_step_received, 10);
        sViewsWithIds.put(R.id.tv_step_progress, 11);
        sViewsWithIds.put(R.id.tv_step_completed, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.tv_application_time, 14);
        sViewsWithIds.put(R.id.ll_ticket_id, 15);
        sViewsWithIds.put(R.id.tv_ticket_id, 16);
        sViewsWithIds.put(R.id.ll_email, 17);
        sViewsWithIds.put(R.id.tv_email, 18);
        sViewsWithIds.put(R.id.ll_bluetooth, 19);
        sViewsWithIds.put(R.id.tv_bluetooth, 20);
        sViewsWithIds.put(R.id.ll_firmware, 21);
        sViewsWithIds.put(R.id.tv_firmware, 22);
        sViewsWithIds.put(R.id.ll_sn, 23);
        sViewsWithIds.put(R.id.tv_sn, 24);
        sViewsWithIds.put(R.id.ll_description, 25);
        sViewsWithIds.put(R.id.tv_description, 26);
        sViewsWithIds.put(R.id.ll_fault_images, 27);
        sViewsWithIds.put(R.id.rv_fault_images, 28);
        sViewsWithIds.put(R.id.iv_closed_stamp, 29);
        sViewsWithIds.put(R.id.rv_replies, 30);
        sViewsWithIds.put(R.id.tv_reply_waiting, 31);
        sViewsWithIds.put(R.id.tv_resolved, 32);
        sViewsWithIds.put(R.id.ll_bottom_bar, 33);
        sViewsWithIds.put(R.id.rv_pending_media, 34);
        sViewsWithIds.put(R.id.ll_composer, 35);
        sViewsWithIds.put(R.id.ll_input_bar, 36);
        sViewsWithIds.put(R.id.iv_attach, 37);
        sViewsWithIds.put(R.id.et_reply, 38);
        // Index 39 is the highest, so create must ask mapBindings for 40 slots.
        sViewsWithIds.put(R.id.tv_send, 39);
    }

    /**
     * Bit 0x1 means a rebind is pending; zero means the views are bound.
     */
    public long mDirtyFlags;

    /**
     * Parameters are grouped by view type; within each type, create supplies them in alphabetical
     * order of the view ids, not in slot order.
     */
    public ActivityServiceTicketDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            View backgroundView, View view1, View view2, View view3, EditText editText, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, View view4, View view5, LinearLayout layout1,
            LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5,
            LinearLayout layout6, LinearLayout layout7, LinearLayout layout8, LinearLayout layout9,
            RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3,
            NestedScrollView scrollView, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9, TextView textView10, TextView textView11, TextView textView12,
            TextView textView13) {
        super(bindingComponent, root, backgroundView, view1, view2, view3, editText, imageView1, imageView2,
                imageView3, view4, view5, layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8,
                layout9, recyclerView1, recyclerView2, recyclerView3, scrollView, textView1, textView2, textView3,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
                textView12, textView13);
    }

    /**
     * Overwrites the flags with 0x1 and asks the framework to run executeBindings later.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * executePendingBindings checks this and skips executeBindings when it is false.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from expressions, so executing only resets the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_service_ticket_detail root
     * whose tag the mapper has checked.
     */
    public static ActivityServiceTicketDetailBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityServiceTicketDetailBindingImpl.sViewsWithIds;
        // The null includes argument means every slot holds a plain View; a missing id leaves its
        // slot null.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 40, null,
            ActivityServiceTicketDetailBindingImpl.sViewsWithIds);
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // when the binding is created.
        View view1 = (View) bindings[1];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        View view9 = (View) bindings[9];
        View view8 = (View) bindings[8];
        View view7 = (View) bindings[7];
        EditText editText38 = (EditText) bindings[38];
        ImageView imageView37 = (ImageView) bindings[37];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView29 = (ImageView) bindings[29];
        View view5 = (View) bindings[5];
        View view6 = (View) bindings[6];
        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
        LinearLayout linearLayout33 = (LinearLayout) bindings[33];
        LinearLayout linearLayout35 = (LinearLayout) bindings[35];
        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
        LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        LinearLayout linearLayout27 = (LinearLayout) bindings[27];
        LinearLayout linearLayout21 = (LinearLayout) bindings[21];
        LinearLayout linearLayout36 = (LinearLayout) bindings[36];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        RecyclerView recyclerView28 = (RecyclerView) bindings[28];
        RecyclerView recyclerView34 = (RecyclerView) bindings[34];
        RecyclerView recyclerView30 = (RecyclerView) bindings[30];
        NestedScrollView scrollView13 = (NestedScrollView) bindings[13];
        TextView textView14 = (TextView) bindings[14];
        TextView textView20 = (TextView) bindings[20];
        TextView textView26 = (TextView) bindings[26];
        TextView textView18 = (TextView) bindings[18];
        TextView textView22 = (TextView) bindings[22];
        TextView textView31 = (TextView) bindings[31];
        TextView textView32 = (TextView) bindings[32];
        TextView textView39 = (TextView) bindings[39];
        TextView textView24 = (TextView) bindings[24];
        TextView textView12 = (TextView) bindings[12];
        TextView textView11 = (TextView) bindings[11];
        TextView textView10 = (TextView) bindings[10];
        TextView textView16 = (TextView) bindings[16];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // Traced through the casts: view1 to view3 are dot_completed, dot_progress and
        // dot_received; view4 and view5 are line_left and line_right; layout1 is ll_bluetooth and
        // layout9 ll_ticket_id; recyclerView1 to recyclerView3 are rv_fault_images,
        // rv_pending_media and rv_replies; textView1 is tv_application_time and textView13
        // tv_ticket_id. So to reach a view by field, look up its id's alphabetical rank within its
        // type.
        ActivityServiceTicketDetailBindingImpl impl = new ActivityServiceTicketDetailBindingImpl(component,
            view, view1, view9, view8, view7, editText38, imageView37, imageView2, imageView29, view5, view6,
            linearLayout19, linearLayout33, linearLayout35, linearLayout25, linearLayout17, linearLayout27,
            linearLayout21, linearLayout23, linearLayout15, recyclerView28, recyclerView34, recyclerView30,
            scrollView13, textView14, textView20, textView26, textView18, textView22, textView31, textView32,
            textView39, textView24, textView12, textView11, textView10, textView16);
        // All bits set first; invalidateAll below narrows them to 0x1 and schedules the initial
        // bind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        impl.setRootTag(view);
        // Without this first invalidation no bind pass would be scheduled after creation.
        impl.invalidateAll();
        return impl;
    }
}
