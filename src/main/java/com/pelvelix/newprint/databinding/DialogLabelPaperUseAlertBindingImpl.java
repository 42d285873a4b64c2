package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;

public class DialogLabelPaperUseAlertBindingImpl extends DialogLabelPaperUseAlertBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 5; a duplicate key would replace the earlier index.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.dtv_remember, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogLabelPaperUseAlertBindingImpl(DataBindingComponent bindingComponent, View root, DrawableTextView buttonView,
            TextView messageText) {
        // Arguments go to the parent constructor in the order it assigns them.
        super(bindingComponent, root, buttonView, messageText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment under the lock drops other bits and is seen by hasPendingBindings on
                // other threads.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so the rebind request never holds it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending.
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
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;
}
