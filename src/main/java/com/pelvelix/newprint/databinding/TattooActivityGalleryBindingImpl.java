package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.ConstraintTabLayout;

public class TattooActivityGalleryBindingImpl extends TattooActivityGalleryBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each class has its own static map, so sharing ids with other bindings causes no clash. A
        // duplicate key here would replace the earlier index.
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131298316, 4);
        sViewsWithIds.put(2131297670, 5);
        sViewsWithIds.put(2131297536, 6);
    }

    /**
     * Each parameter has a different type except spacer, so arguments are passed straight through
     * in declared order.
     */
    public TattooActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            ImageView imageView, RecyclerView recyclerView, ConstraintTabLayout tabLayout) {
        super(bindingComponent, root, spacer, imageView, recyclerView, tabLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
    public long mDirtyFlags;
}
