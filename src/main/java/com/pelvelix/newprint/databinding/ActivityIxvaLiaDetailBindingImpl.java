/*
 * Binds the detail layout's view tree to the parent's four fields and keeps a one-bit dirty state
 * with no expressions behind it. Construction maps the tree once, clears the root's tag, stores
 * the binding on the root and requests a first pass. That pass only resets the flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
public class ActivityIxvaLiaDetailBindingImpl extends ActivityIxvaLiaDetailBinding {

    /**
     * Seven ids take slots 1 to 7 and the root holds slot 0, hence the 8-slot array passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_balance, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.rv_logs, 7);
    }

    public ActivityIxvaLiaDetailBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityIxvaLiaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots are passed in parameter order: slot 2 (R.id.iv_back) becomes backImage, slot 7
        // becomes detailList, slot 6 becomes tabLayout and slot 5 becomes titleText.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dorvivia.common.view.ConstraintTabLayout) bindings[6], (com.dorvivia.common.view.StyleTextView) bindings[5]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
     * Returns true from construction until the first executeBindings pass, because invalidateAll
     * leaves 0x1 set.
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
