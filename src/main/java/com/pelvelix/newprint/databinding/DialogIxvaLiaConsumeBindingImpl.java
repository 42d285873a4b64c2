/*
 * Concrete binding for dialog_lucky_star_consume. create fills eight slots from the inflated tree
 * and passes four of them to the superclass: tv_cancel as titleText, tv_dont_remind as
 * confirmButton, tv_message as priceText and tv_ok as descriptionText. The binding holds no
 * variables. mDirtyFlags, guarded by the instance lock, only records whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public class DialogIxvaLiaConsumeBindingImpl extends DialogIxvaLiaConsumeBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and cl_card through iv_icon take slots 1 to 7. For example, iv_icon
        // is read as os[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_card, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.tv_dont_remind, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
    }

    public DialogIxvaLiaConsumeBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleText,
            DrawableTextView confirmButton, StyleTextView priceText, TextView descriptionText) {
        super(bindingComponent, root, titleText, confirmButton, priceText, descriptionText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested only after the lock is released.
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
            // Only the flag changes; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_lucky_star_consume root
     * whose tag the mapper has checked.
     */
    public static DialogIxvaLiaConsumeBindingImpl create(DataBindingComponent component, View view) {
        // Eight slots: one root plus seven mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 8, null,
            DialogIxvaLiaConsumeBindingImpl.sViewsWithIds);
        // The card, the background and the icon are cast only to check their types.
        ConstraintLayout layout = (ConstraintLayout) os[1];
        ImageView view1 = (ImageView) os[2];
        ImageView view2 = (ImageView) os[7];
        // Slot 5, tv_cancel, is a plain TextView and goes to titleText.
        TextView view3 = (TextView) os[5];
        // Slot 4, tv_dont_remind, must be a DrawableTextView to fill confirmButton.
        DrawableTextView view4 = (DrawableTextView) os[4];
        // Slot 3, tv_message, must be a StyleTextView to fill priceText. Slot 6, tv_ok, becomes
        // descriptionText.
        StyleTextView view5 = (StyleTextView) os[3];
        TextView view6 = (TextView) os[6];
        DialogIxvaLiaConsumeBindingImpl impl = new DialogIxvaLiaConsumeBindingImpl(component, view,
            view3, view4, view5, view6);
        // invalidateAll below replaces this with 1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
