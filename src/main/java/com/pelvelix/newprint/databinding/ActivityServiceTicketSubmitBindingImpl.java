/*
 * Builds the submit form binding from an inflated tree whose root is a LinearLayout: create maps
 * thirteen ids to slots 1 to 13, passes eleven of the views to the constructor, then marks the
 * binding dirty for one pass. There are no variables or observed fields, so mDirtyFlags only
 * records a pending bind, set by invalidateAll and cleared by executeBindings.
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
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityServiceTicketSubmitBindingImpl extends ActivityServiceTicketSubmitBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 13. Id R.id.tv_title maps to 3 here but to 4 in the print screen, so
        // maps cannot be shared between layouts.
        sViewsWithIds.put(R.id.view_dim, 1);
        sViewsWithIds.put(R.id.cl_sheet, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.et_bluetooth, 7);
        sViewsWithIds.put(R.id.et_firmware, 8);
        sViewsWithIds.put(R.id.et_sn, 9);
        sViewsWithIds.put(R.id.et_description, 10);
        sViewsWithIds.put(R.id.tv_char_count, 11);
        sViewsWithIds.put(R.id.rv_media, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }

    /**
     * Bit 0x1 means a rebind is pending; zero means bound.
     */
    public long mDirtyFlags;

    public ActivityServiceTicketSubmitBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, EditText editText1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, ImageView imageView, RecyclerView recyclerView,
            TextView textView1, TextView textView2, View divider) {
        super(bindingComponent, root, rootLayout, editText1, editText2, editText3, editText4, editText5, imageView,
                recyclerView, textView1, textView2, divider);
    }

    /**
     * Sets the single pending bit and asks for executeBindings to run later.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * When this is false, executePendingBindings returns without calling executeBindings.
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
     * No bound expressions, so the only work is clearing the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_service_ticket_submit root
     * whose tag the mapper has checked.
     */
    public static ActivityServiceTicketSubmitBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityServiceTicketSubmitBindingImpl.sViewsWithIds;
        // Fourteen slots hold the root at 0 plus ids 1 to 13; null includes means every entry is a
        // plain View.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
            ActivityServiceTicketSubmitBindingImpl.sViewsWithIds);
        // The sheet at slot 2 becomes rootLayout, separate from the real root cast at slot 0
        // below.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        EditText editText7 = (EditText) bindings[7];
        EditText editText10 = (EditText) bindings[10];
        EditText editText6 = (EditText) bindings[6];
        EditText editText8 = (EditText) bindings[8];
        EditText editText9 = (EditText) bindings[9];
        ImageView imageView4 = (ImageView) bindings[4];
        RecyclerView recyclerView12 = (RecyclerView) bindings[12];
        NestedScrollView scrollView5 = (NestedScrollView) bindings[5];
        TextView textView11 = (TextView) bindings[11];
        TextView textView13 = (TextView) bindings[13];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        View view1 = (View) bindings[1];
        // Text inputs are passed in alphabetical id order, so editText1 is et_bluetooth (slot 7),
        // editText2 et_description (10), editText3 et_email (6), editText4 et_firmware (8) and
        // editText5 et_sn (9); textView1 is tv_char_count and textView2 tv_submit.
        ActivityServiceTicketSubmitBindingImpl impl = new ActivityServiceTicketSubmitBindingImpl(component,
            view, constraintLayout2, editText7, editText10, editText6, editText8, editText9, imageView4,
            recyclerView12, textView11, textView13, view1);
        // All bits set first; invalidateAll then narrows them to 0x1 and schedules the initial
        // bind.
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        impl.setRootTag(view);
        // Without this call no first bind pass would be scheduled after creation.
        impl.invalidateAll();
        return impl;
    }
}
