/*
 * Concrete binding for dialog_image_mode_switch. create maps the inflated tree into four slots,
 * hands the iv_close image and the rv_list list to the superclass as imageView and recyclerView,
 * and starts the binding dirty. The layout binds no variables, so mDirtyFlags only tracks whether
 * a rebind has been requested. invalidateAll sets it to 1, executeBindings resets it to 0 and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class DialogImageModeSwitchBindingImpl extends DialogImageModeSwitchBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; tv_title, iv_close and rv_list take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    public DialogImageModeSwitchBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            RecyclerView recyclerView) {
        super(bindingComponent, root, imageView, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called only after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from creation until the first executeBindings, and again after each
            // invalidateAll.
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
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_image_mode_switch root
     * whose tag the mapper has checked.
     */
    public static DialogImageModeSwitchBindingImpl create(DataBindingComponent component, View view) {
        // Four slots: the root plus three ids. For example, rv_list maps to 3, so create reads it
        // as os[3].
        Object[] os = ViewDataBinding.mapBindings(component, view, 4, null,
            DialogImageModeSwitchBindingImpl.sViewsWithIds);
        // os[2], the iv_close view, becomes imageView.
        ImageView view1 = (ImageView) os[2];
        RecyclerView view2 = (RecyclerView) os[3];
        // The title is cast here to check its type; the constructor takes only the image and the
        // list.
        StyleTextView view3 = (StyleTextView) os[1];
        DialogImageModeSwitchBindingImpl impl = new DialogImageModeSwitchBindingImpl(component, view, view1,
            view2);
        // invalidateAll replaces this with 1 before create returns.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Ties the binding to the root view after the root's layout tag has been cleared.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
