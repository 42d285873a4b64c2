/*
 * Concrete binding for activity_mistake_list that locates every id-mapped view once and passes the
 * chosen ones up to the abstract parent's final fields. The constructor has mapBindings fill a
 * 13-slot array from the root's tree, casts slots by index, clears the root's tag, stores itself
 * as the root tag and invalidates. With no variables or expressions in the layout, executeBindings
 * has nothing to set and only clears mDirtyFlags.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

public class ActivityMistakeListBindingImpl extends ActivityMistakeListBinding  {

    // view ids of the layout mapped to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, and the highest index here is 12, so the slot count passed
        // below must be 13.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_head, 4);
        sViewsWithIds.put(R.id.tv_manager, 5);
        sViewsWithIds.put(R.id.tv_filter, 6);
        sViewsWithIds.put(R.id.tv_sort, 7);
        sViewsWithIds.put(R.id.tv_grade, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.view_bottom, 10);
        sViewsWithIds.put(R.id.tv_select_all, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
    }

    public ActivityMistakeListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Trace: R.id.tv_delete is put at 12, so its view ends up in bindings[12] and becomes
        // titleTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityMistakeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's parameter order. A layout view whose type differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root
            , (com.dorvivia.common.view.BackPageImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.dorvivia.common.view.DrawableTextView) bindings[6]
            , (com.dorvivia.common.view.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.dorvivia.common.view.DrawableTextView) bindings[11]
            , (com.dorvivia.common.view.DrawableTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can return it for that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with a single bit and schedules the rebind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing its value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local fields given to the parent.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bound values to apply, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
