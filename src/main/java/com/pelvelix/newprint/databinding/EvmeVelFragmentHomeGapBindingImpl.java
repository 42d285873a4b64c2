package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Same lifecycle as the home binding, but with its own id map and dirty flag.
 */
public class EvmeVelFragmentHomeGapBindingImpl extends EvmeVelFragmentHomeGapBinding {

    // view id -> binding index
    public static final SparseIntArray gapViewIdMap = new SparseIntArray();
    /**
     * 1 means a rebind is pending and 0 means none. It is touched only inside synchronized blocks
     * on this object.
     */
    public long gapDirtyFlags;

    static {
        // The first three entries share ids and indices with the home binding's map. Within this
        // map a repeated key would replace the earlier index.
        gapViewIdMap.put(2131297652, 1);
        gapViewIdMap.put(2131296421, 2);
        gapViewIdMap.put(2131298458, 3);
        gapViewIdMap.put(2131296617, 4);
        gapViewIdMap.put(2131296376, 5);
        gapViewIdMap.put(2131296943, 6);
        gapViewIdMap.put(2131297871, 7);
        gapViewIdMap.put(2131297872, 8);
        gapViewIdMap.put(2131296988, 9);
        gapViewIdMap.put(2131297980, 10);
        gapViewIdMap.put(2131297981, 11);
        gapViewIdMap.put(2131297546, 12);
        gapViewIdMap.put(2131297505, 13);
        gapViewIdMap.put(2131298453, 14);
        gapViewIdMap.put(2131296577, 15);
        gapViewIdMap.put(2131297870, 16);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public EvmeVelFragmentHomeGapBindingImpl(DataBindingComponent dataBindingComponent, View root, View guideline1) {
        super(dataBindingComponent, root, guideline1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, and the rebind is requested after the lock is
            // released.
            this.gapDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.gapDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so clearing the flag completes the rebind.
            this.gapDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
