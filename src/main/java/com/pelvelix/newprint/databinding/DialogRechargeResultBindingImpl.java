/*
 * Binds the recharge-result dialog, which has no variables. Its dirty word only marks whether a
 * rebind is pending, and executeBindings clears it without touching any view. create maps the tree
 * into seven slots, passes five of the mapped views to the superclass, clears the root's layout
 * tag, stores this binding on the root and schedules the first pass.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;

public class DialogRechargeResultBindingImpl extends DialogRechargeResultBinding  {

    /**
     * Six ids fill slots 1 to 6, with slot 0 left for the root, so mapBindings is asked for seven
     * entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cl_card, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
        sViewsWithIds.put(R.id.space_bottom, 6);
    }

    public DialogRechargeResultBindingImpl(DataBindingComponent bindingComponent, View view, ConstraintLayout root,
            ImageView ivResult, ImageView ivWx, StyleTextView rechargeAmount, TextView tvResult) {
        super(bindingComponent, view, root, ivResult, ivWx, rechargeAmount, tvResult);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value makes hasPendingBindings return
                // true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/dialog_recharge_result root
     * whose tag the mapper has checked.
     */
    public static DialogRechargeResultBindingImpl create(DataBindingComponent component, View view) {
        // Builds the seven-entry array: the root in slot 0 and each id's view at the index that
        // sViewsWithIds gives it.
        Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
            DialogRechargeResultBindingImpl.sViewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) os[1];
        ImageView view1 = (ImageView) os[2];
        ImageView view2 = (ImageView) os[3];
        Space space = (Space) os[6];
        StyleTextView view3 = (StyleTextView) os[4];
        TextView view4 = (TextView) os[5];
        // The views go in by slot: root gets cl_card (1), ivResult gets iv_bg (2), ivWx gets
        // iv_icon (3), rechargeAmount gets tv_message (4) and tvResult gets tv_ok (5).
        DialogRechargeResultBindingImpl impl = new DialogRechargeResultBindingImpl(component, view, layout,
            view1, view2, view3, view4);
        // Every bit set first; invalidateAll below narrows it to 0x1 before the binding is
        // returned.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Stores this binding on the root view, so a later bind on it returns this instance.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
