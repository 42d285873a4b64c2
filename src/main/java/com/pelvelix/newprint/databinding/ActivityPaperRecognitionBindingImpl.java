package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPaperRecognitionBindingImpl extends ActivityPaperRecognitionBinding {

    /**
     * Maps view ids to slot numbers 1 to 5. A repeated id would silently overwrite its earlier
     * slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_restoration, 4);
        sViewsWithIds.put(R.id.view_reconstruction, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so running bindings only clears the pending mark.
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Marks everything dirty under the lock, then schedules the rebind after leaving
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    public ActivityPaperRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, View firstView,
            View secondView, View thirdView) {
        super(bindingComponent, root, firstView, secondView, thirdView);
    }
}
