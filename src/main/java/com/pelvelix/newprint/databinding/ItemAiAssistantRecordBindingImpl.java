/*
 * Concrete binding for the record item row: its root is an EasySwipeMenuLayout, and five inner
 * views get id slots 1 to 5, but none of them is stored as a field. Construction clears the root
 * tag, registers the binding on the root and schedules a first rebind, and that rebind only resets
 * the dirty flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.easyswipemenulayout.EasySwipeMenuLayout;

public class ItemAiAssistantRecordBindingImpl extends ItemAiAssistantRecordBinding {

    /**
     * These entries are used only to size and fill the six-slot array during mapping.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.cl_right, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }

    public ItemAiAssistantRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root at 0, plus cl_item through tv_delete at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemAiAssistantRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views beyond the root are not kept after this call; 0 observable fields are
        // declared.
        super(bindingComponent, root, 0);
        ((EasySwipeMenuLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and posts a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag word rather than ORing into it; with a single flag bit, both
                // give the same result.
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
            // Returns true for any id.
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
            // Resets the flag so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
