/*
 * Concrete binding for dialog_initialize_device. create collects the inflated views into six slots
 * and passes the iv_close image and the tv_cancel and tv_confirm texts to the superclass as
 * iconView, firstTextView and secondTextView. It then leaves the binding marked dirty. With no
 * bound variables, mDirtyFlags only records a pending rebind: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class DialogInitializeDeviceBindingImpl extends DialogInitializeDeviceBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, and the five ids fill slots 1 to 5. For example, tv_confirm
        // is in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogInitializeDeviceBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView,
            TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, iconView, firstTextView, secondTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the instance lock, which also makes the value visible to
                // hasPendingBindings on other threads. requestRebind runs after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the -1 that create writes.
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
            // Resets the flag only; no view is written.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_initialize_device root
     * whose tag the mapper has checked.
     */
    public static DialogInitializeDeviceBindingImpl create(DataBindingComponent component, View view) {
        // Six slots: the root plus five mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
            DialogInitializeDeviceBindingImpl.sViewsWithIds);
        // os[2] is iv_close and is passed on as iconView.
        ImageView view1 = (ImageView) os[2];
        // tv_cancel in slot 4 and tv_confirm in slot 5 become firstTextView and secondTextView.
        TextView view2 = (TextView) os[4];
        TextView view3 = (TextView) os[5];
        // tv_tip and the title are cast to check their types but are not handed to the
        // constructor.
        TextView view4 = (TextView) os[3];
        StyleTextView view5 = (StyleTextView) os[1];
        DialogInitializeDeviceBindingImpl impl = new DialogInitializeDeviceBindingImpl(component, view,
            view1, view2, view3);
        // invalidateAll below replaces this with 1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
