/*
 * Concrete binding for dialog_lucky_star_insufficient. create maps the inflated tree into seven
 * slots, passes the tv_go_recharge text as messageText and the tv_remaining text as confirmText,
 * and starts the binding dirty. No variables are bound, so mDirtyFlags, kept under the instance
 * lock, only tracks a pending rebind. invalidateAll sets it to 1, executeBindings sets it to 0 and
 * hasPendingBindings tests it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public class DialogIxvaLiaInsufficientBindingImpl extends DialogIxvaLiaInsufficientBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the six ids take slots 1 to 6. For example, tv_go_recharge is in
        // slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_card, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_remaining, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.tv_go_recharge, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
    }

    public DialogIxvaLiaInsufficientBindingImpl(DataBindingComponent bindingComponent, View root, TextView messageText,
            StyleTextView confirmText) {
        super(bindingComponent, root, messageText, confirmText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that other threads see the value in
                // hasPendingBindings; the rebind is requested after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the -1 written by create.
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
            // Clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_lucky_star_insufficient root
     * whose tag the mapper has checked.
     */
    public static DialogIxvaLiaInsufficientBindingImpl create(DataBindingComponent component, View view) {
        // Seven slots: the root and six mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
            DialogIxvaLiaInsufficientBindingImpl.sViewsWithIds);
        // The card, the background, the icon and tv_message are cast only to check their types.
        ConstraintLayout layout = (ConstraintLayout) os[1];
        ImageView view1 = (ImageView) os[2];
        ImageView view2 = (ImageView) os[6];
        // Slot 5, tv_go_recharge, becomes messageText.
        TextView view3 = (TextView) os[5];
        StyleTextView view4 = (StyleTextView) os[4];
        // Slot 3, tv_remaining, must be a StyleTextView because it becomes confirmText.
        StyleTextView view5 = (StyleTextView) os[3];
        DialogIxvaLiaInsufficientBindingImpl impl = new DialogIxvaLiaInsufficientBindingImpl(component,
            view, view3, view5);
        // invalidateAll below overwrites this with 1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
