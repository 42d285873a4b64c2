/*
 * Binds the media pick dialog layout, which has no bound values. The constructor maps six slots
 * and keeps slot 3, and each rebind simply clears the single dirty bit, so all the state here is
 * that one flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogTicketMediaPickBindingImpl extends DialogTicketMediaPickBinding {

    /**
     * Slots 1 to 5 go to the five id-bearing views; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_take_photo, 1);
        sViewsWithIds.put(R.id.tv_albums, 2);
        sViewsWithIds.put(R.id.divider_take_video, 3);
        sViewsWithIds.put(R.id.tv_take_video, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    public DialogTicketMediaPickBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogTicketMediaPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The exposed view is slot 3, the one with id divider_take_video.
        super(bindingComponent, root
            , (View) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // requestRebind below schedules executeBindings, which only clears this bit.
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to set, so a rebind just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
