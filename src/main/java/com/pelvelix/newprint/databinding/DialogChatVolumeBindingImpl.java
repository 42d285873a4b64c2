/*
 * Concrete binding for dialog_chat_volume with no variables or expressions, so its binding pass
 * only clears the dirty state. create maps the inflated hierarchy into an index array using the id
 * table and hands four of the views to the base constructor. It then tags the root with the
 * binding and calls invalidateAll, which sets the single dirty bit and asks for a rebind.
 * mDirtyFlags is the shared state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings resets it, each under the object's lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.wifi.view.StepSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class DialogChatVolumeBindingImpl extends DialogChatVolumeBinding {

    // view ids of the layout mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.iv_reduce, 4);
        sViewsWithIds.put(R.id.seekBar, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
    }

    public DialogChatVolumeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView leftIcon,
            ImageView middleIcon, ImageView rightIcon, StepSeekBar volumeSeekBar) {
        super(bindingComponent, root, leftIcon, middleIcon, rightIcon, volumeSeekBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_chat_volume root
     * whose tag the mapper has checked.
     */
    public static DialogChatVolumeBindingImpl create(DataBindingComponent component, View view) {
        // Size 7 covers the root at index 0 plus the six ids in the table at indexes 1 to 6; for
        // example, leftIcon receives slot 6, which the table gives to iv_add.
        Object[] os = ViewDataBinding.mapBindings(component, view, 7, null, DialogChatVolumeBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) os[6];
        ImageView view2 = (ImageView) os[2];
        ImageView view3 = (ImageView) os[4];
        StepSeekBar bar = (StepSeekBar) os[5];
        TextView view4 = (TextView) os[3];
        StyleTextView view5 = (StyleTextView) os[1];
        // Argument order decides the fields: slot 6 (iv_add) goes to leftIcon, slot 2 (iv_close)
        // to middleIcon, slot 4 (iv_reduce) to rightIcon and slot 5 (seekBar) to volumeSeekBar.
        DialogChatVolumeBindingImpl impl = new DialogChatVolumeBindingImpl(component, view, view1, view2,
            view3, bar);
        // Every bit is set here; invalidateAll below replaces the value with 0x1 before the method
        // returns.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Stores the binding on the root view, so later lookups of that root find this instance
        // instead of mapping the tree again.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
