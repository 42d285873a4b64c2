/*
 * Binds the home fragment layout, which has no bound values. The constructor maps 14 slots, passes
 * eleven to the parent and keeps slots 1 and 12 (status_bar and tv_tools) in no field. One dirty
 * bit drives the cycle: invalidateAll sets it and executeBindings clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.StyleTextView;

public class FragmentAi50HomeBindingImpl extends FragmentAi50HomeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.view_printer_category, 3);
        sViewsWithIds.put(R.id.view_wifi_state, 4);
        sViewsWithIds.put(R.id.iv_wifi_state, 5);
        sViewsWithIds.put(R.id.tv_wifi_state, 6);
        sViewsWithIds.put(R.id.tv_wifi_state_tip, 7);
        sViewsWithIds.put(R.id.tv_connect_now, 8);
        sViewsWithIds.put(R.id.view_print_image, 9);
        sViewsWithIds.put(R.id.view_setting, 10);
        sViewsWithIds.put(R.id.view_tools, 11);
        sViewsWithIds.put(R.id.tv_tools, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
    }
    /**
     * The field initializer runs first, so the constructor's invalidateAll narrows all ones to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentAi50HomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 14 slots: the root at 0 and thirteen id-bearing views at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentAi50HomeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent constructor order; for example slot 13 (rv_list) becomes
        // recyclerView and slot 3 (view_printer_category) becomes categoryView.
        super(bindingComponent, root, (View) bindings[2]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[8]
            , (StyleTextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[9]
            , (PrintCategoryView) bindings[3]
            , (View) bindings[10]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag since nothing is bound.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No values to bind, so the pass just marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
