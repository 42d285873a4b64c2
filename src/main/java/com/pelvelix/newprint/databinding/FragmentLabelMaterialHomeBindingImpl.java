package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLabelMaterialHomeBindingImpl extends FragmentLabelMaterialHomeBinding  {

    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 13, and each
     * must stay below the count 14 passed to mapBindings, since slot 0 is kept for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.view_filter_anchor, 4);
        sViewsWithIds.put(R.id.view_filter_size, 5);
        sViewsWithIds.put(R.id.tv_filter_size, 6);
        sViewsWithIds.put(R.id.iv_filter_size_arrow, 7);
        sViewsWithIds.put(R.id.view_filter_scenario, 8);
        sViewsWithIds.put(R.id.tv_filter_scenario, 9);
        sViewsWithIds.put(R.id.iv_filter_scenario_arrow, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.line2, 13);
    }

    public FragmentLabelMaterialHomeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns the filled array, which the private constructor then unpacks. No
        // include layouts are passed (null).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentLabelMaterialHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by field name. For example, toolbarView gets slot 2
        // (bg_search), leftIconView gets slot 10 (iv_filter_scenario_arrow) and footerView gets
        // slot 8 (view_filter_scenario). A view of the wrong class in any slot makes its cast
        // throw here.
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (com.dorvivia.common.view.DrawableEditTextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, then the root is tagged with this binding, so later
        // lookups on root find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks one rebind as pending. requestRebind then schedules
                // executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so every id is accepted as set even though nothing
            // is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The field starts with all bits set, but the constructor's invalidateAll changes it
            // to 1. Clearing it here is the only work a rebind does, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
