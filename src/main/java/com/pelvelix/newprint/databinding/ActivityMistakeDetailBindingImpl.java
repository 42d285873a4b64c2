/*
 * Connects the mistake-detail layout's views to the fields of its parent binding and runs a
 * binding lifecycle with nothing to compute. One walk of the view tree fills 14 slots using a
 * static id table, and twelve of those views reach the parent constructor. mDirtyFlags then moves
 * between 0x1 after invalidateAll and 0 after executeBindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
public class ActivityMistakeDetailBindingImpl extends ActivityMistakeDetailBinding {

    /**
     * Thirteen ids take slots 1 to 13 and the root takes slot 0, which is why mapBindings is given
     * 14.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_print, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.iv_content, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_label1, 9);
        sViewsWithIds.put(R.id.tv_label2, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
        sViewsWithIds.put(R.id.view_bottom, 12);
        sViewsWithIds.put(R.id.tv_change, 13);
    }

    public ActivityMistakeDetailBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityMistakeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Views are passed in the parent's parameter order, starting with slot 2 (R.id.iv_back)
        // cast to BackPageImageView and ending with slot 12 (R.id.view_bottom). A view of another
        // class at any slot makes its cast throw ClassCastException.
        super(bindingComponent, root
            , (com.dorvivia.common.view.BackPageImageView) bindings[2], (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[6]
            , (com.dorvivia.common.view.DrawableTextView) bindings[13], (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1], (android.view.View) bindings[12]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Calling invalidateAll last means the binding is marked dirty and a pass is scheduled
        // only after every field and the root tag are set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from construction until the first pass, and again after each
     * invalidateAll.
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
