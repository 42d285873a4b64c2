/*
 * Concrete binding for activity_mistake_notebook_list that maps ids to slots and passes the
 * selected views to the abstract parent. The constructor has mapBindings scan the root's tree into
 * 13 slots and casts the wanted indexes into the parent's fields. It then tags the root with this
 * binding and invalidates. The layout holds no variables or expressions, so a rebind pass only
 * resets mDirtyFlags to 0, and hasPendingBindings then reports false.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

public class ActivityMistakeNotebookListBindingImpl extends ActivityMistakeNotebookListBinding  {

    // view ids of the layout mapped to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and the highest index is 12, which is why 13 slots are requested
        // below.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_my_mistake_book, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.tv_done, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.tv_add_text, 9);
        sViewsWithIds.put(R.id.tv_add, 10);
        sViewsWithIds.put(R.id.v_bottom, 11);
        sViewsWithIds.put(R.id.view_take_photo, 12);
    }

    public ActivityMistakeNotebookListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Trace: R.id.tv_add is put at 10, so bindings[10] holds that view and becomes
        // firstTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityMistakeNotebookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the parent's parameters. A layout view under a mapped id with a
        // different type makes its cast throw ClassCastException.
        super(bindingComponent, root
            , (com.dorvivia.common.view.BackPageImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dorvivia.common.view.DrawableTextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.dorvivia.common.view.DrawableTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[12]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root lets the library return it for that view later.
        setRootTag(root);
        // Narrows the all-ones initial flags to one bit and schedules a rebind.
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
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local fields passed to the parent.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, since no view has a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
