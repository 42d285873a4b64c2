/*
 * Concrete binding for the image variant of the record row: the root is an EasySwipeMenuLayout,
 * and six inner views, including iv_logo, take slots 1 to 6 in a seven-slot array without being
 * kept as fields. The constructor clears the root tag, registers itself on the root and schedules
 * a rebind whose only work is clearing the dirty flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.easyswipemenulayout.EasySwipeMenuLayout;

public class ItemAiAssistantRecordImgBindingImpl extends ItemAiAssistantRecordImgBinding {

    /**
     * Same ids as the text row plus iv_logo at slot 3, which moves tv_content, cl_right and
     * tv_delete up by one.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.cl_right, 5);
        sViewsWithIds.put(R.id.tv_delete, 6);
    }

    public ItemAiAssistantRecordImgBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven is one more than the largest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemAiAssistantRecordImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is cast to EasySwipeMenuLayout next, so a different root class in the
        // layout would throw ClassCastException here.
        super(bindingComponent, root, 0);
        ((EasySwipeMenuLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Posts the first rebind with bit 0 set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This lock is shared with hasPendingBindings and executeBindings.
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
            // No variables exist in this layout, yet every id is accepted.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
