package com.pelvelix.newprint.databinding;

import android.view.View;

/**
 * One dirty bit and no expressions: executeBindings has nothing to apply beyond clearing it.
 */
public class ActivityMistakeNotebookListBindingImpl extends ActivityMistakeNotebookListBinding  {

    // view ids of the layout mapped to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids take slots 1 to 12. With the root in slot 0, the array needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298413, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131298059, 4);
        sViewsWithIds.put(2131297913, 5);
        sViewsWithIds.put(2131297907, 6);
        sViewsWithIds.put(2131297577, 7);
        sViewsWithIds.put(2131297500, 8);
        sViewsWithIds.put(2131297776, 9);
        sViewsWithIds.put(2131297769, 10);
        sViewsWithIds.put(2131298403, 11);
        sViewsWithIds.put(2131298480, 12);
    }

    public ActivityMistakeNotebookListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * Slot numbers come from the table above. For example, backPageImageView is slot 2,
     * recyclerView slot 8, firstView slot 1 and secondView slot 12. Argument order must match the
     * parent constructor.
     */
    private ActivityMistakeNotebookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Called after setRootTag, so the first rebind runs on a binding already reachable from
        // its root.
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
        // True from construction until executeBindings, because both the initial all-ones value
        // and 0x1 are non-zero.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
