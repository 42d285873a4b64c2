package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

/**
 * No variables of its own; a pass mainly forwards to stubs that are already inflated.
 */
public class DialogDeviceListBindingImpl extends DialogDeviceListBinding {

    // view ids of the layout mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4, one per view id.
        sViewsWithIds.put(R.id.stub_loading, 1);
        sViewsWithIds.put(R.id.stub_empty_result, 2);
        sViewsWithIds.put(R.id.stub_has_result, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }

    public DialogDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backgroundImage,
            ViewStubProxy firstStub, ViewStubProxy secondStub, ViewStubProxy thirdStub) {
        super(bindingComponent, root, backgroundImage, firstStub, secondStub, thirdStub);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, set under the lock executeBindings also takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Covers this binding only; pending work inside stub bindings is not checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Cleared before the stubs run, so an invalidation during their passes sets the flag
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A stub has no binding until inflated, so uninflated stubs are skipped.
        if (firstStub.getBinding() != null) {
            executeBindingsOn(firstStub.getBinding());
        }
        if (secondStub.getBinding() != null) {
            executeBindingsOn(secondStub.getBinding());
        }
        if (thirdStub.getBinding() != null) {
            executeBindingsOn(thirdStub.getBinding());
        }
    }

    public long mDirtyFlags;
}
