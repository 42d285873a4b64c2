package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPaperRestorationListBindingImpl extends ActivityPaperRestorationListBinding {

    /**
     * Six ids map to slots 1 to 6 in insertion order. The map is static and shared by all
     * instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131297505, 4);
        sViewsWithIds.put(2131297536, 5);
        sViewsWithIds.put(2131297102, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables exist, so executing bindings only resets the dirty flags.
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
                // Setting the flag under the lock makes hasPendingBindings report true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ActivityPaperRestorationListBindingImpl(DataBindingComponent bindingComponent, View root, View firstView,
            ImageView image, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, firstView, image, refreshLayout, recyclerView);
    }
}
