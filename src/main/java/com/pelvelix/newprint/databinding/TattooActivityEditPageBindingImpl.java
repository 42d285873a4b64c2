package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class TattooActivityEditPageBindingImpl extends TattooActivityEditPageBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each binding class owns its static map, so an id also listed in another class never
        // collides. A repeated id inside this map would overwrite the earlier index.
        sViewsWithIds.put(2131297692, 2);
        sViewsWithIds.put(2131297159, 3);
        sViewsWithIds.put(2131296576, 4);
        sViewsWithIds.put(2131297074, 5);
        sViewsWithIds.put(2131297075, 6);
        sViewsWithIds.put(2131296818, 7);
        sViewsWithIds.put(2131297690, 8);
        sViewsWithIds.put(2131296817, 9);
        sViewsWithIds.put(2131296446, 10);
        sViewsWithIds.put(2131296453, 11);
        sViewsWithIds.put(2131296467, 12);
        sViewsWithIds.put(2131296475, 13);
        sViewsWithIds.put(2131296474, 14);
    }

    public TattooActivityEditPageBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            LinearLayout container, ConstraintLayout constraintLayout, View footer) {
        super(bindingComponent, root, spacer, container, constraintLayout, footer);
    }

    /**
     * No variables exist here, so a pass has nothing to apply and only clears the pending flag.
     */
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
            // The long flag is read under the same lock that guards its writes, because a plain
            // long write is not guaranteed to be atomic.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, but nothing is stored.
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
