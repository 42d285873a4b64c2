package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding with no variables and no bound expressions; its only state is the dirty flag.
 */
public class DialogFolderFileNewBindingImpl extends DialogFolderFileNewBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are layout view ids and values are binding indexes 1 to 11; a repeated key would
        // replace its earlier index.
        sViewsWithIds.put(2131296989, 1);
        sViewsWithIds.put(2131298060, 2);
        sViewsWithIds.put(2131298268, 3);
        sViewsWithIds.put(2131296950, 4);
        sViewsWithIds.put(2131297913, 5);
        sViewsWithIds.put(2131298125, 6);
        sViewsWithIds.put(2131298053, 7);
        sViewsWithIds.put(2131297865, 8);
        sViewsWithIds.put(2131298179, 9);
        sViewsWithIds.put(2131297885, 10);
        sViewsWithIds.put(2131296935, 11);
    }

    public DialogFolderFileNewBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other bits, leaving only 0x1 set.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock is never held while the rebind is
        // requested.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; no view is written.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;
}
