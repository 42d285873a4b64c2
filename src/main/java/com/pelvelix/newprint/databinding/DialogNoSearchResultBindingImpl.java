package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

public class DialogNoSearchResultBindingImpl extends DialogNoSearchResultBinding  {

    /**
     * View id to bindings-array slot, 1 to 8. Ids R.id.tv_title and R.id.iv_close also key other tables
     * in this package, because one id may appear in several layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_alert1, 3);
        sViewsWithIds.put(R.id.tv_alert2, 4);
        sViewsWithIds.put(R.id.tv_alert3, 5);
        sViewsWithIds.put(R.id.tv_alert4, 6);
        sViewsWithIds.put(R.id.tv_alert5, 7);
        sViewsWithIds.put(R.id.btn_connect, 8);
    }

    public DialogNoSearchResultBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        // Any nonzero flag means a rebind is still owed. Only executeBindings resets it to zero.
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
    public long mDirtyFlags;
}
