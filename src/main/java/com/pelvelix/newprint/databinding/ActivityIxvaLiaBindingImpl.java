/*
 * Fills the parent's view fields from an inflated view tree and runs the binding lifecycle on a
 * single dirty bit. The constructor walks the tree once, uses a table from view id to array slot,
 * and hands the chosen slots to the parent. After that, invalidateAll and executeBindings only set
 * and clear mDirtyFlags, because no variable or expression updates any view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
public class ActivityIxvaLiaBindingImpl extends ActivityIxvaLiaBinding {

    /**
     * Maps R.id values to positions in the array that mapBindings fills. Slot 0 is the root, so
     * numbering starts at 1, and the 14 ids need an array of 15.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header_bg, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_wallet, 5);
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.tv_balance_label, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.rv_products, 9);
        sViewsWithIds.put(R.id.tv_recharge_notes, 10);
        sViewsWithIds.put(R.id.ll_footer, 11);
        sViewsWithIds.put(R.id.tv_agree, 12);
        sViewsWithIds.put(R.id.tv_agreement, 13);
        sViewsWithIds.put(R.id.tv_subscribe, 14);
    }

    public ActivityIxvaLiaBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityIxvaLiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots go to the parent constructor by position. For example, backImage gets slot 3,
        // which the table assigns to R.id.iv_back, and prizeText gets slot 14.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9], (com.dorvivia.common.view.DrawableTextView) bindings[12]
            , (android.widget.TextView) bindings[13], (com.dorvivia.common.view.StyleTextView) bindings[8]
            , (com.dorvivia.common.view.StyleTextView) bindings[14]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false once a pass has run.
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables, so any id is reported as set and the value is not stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The parent registers zero observable fields, so no field change ever requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
