/*
 * Concrete binding for R.layout.dialog_lucky_star_tattoo_3d. create maps the inflated tree into a
 * ten-slot array through sViewsWithIds and type-checks each view. It then marks the binding dirty
 * and asks for a rebind. Dirty state lives in mDirtyFlags and is read and written under the
 * binding's own lock. A rebind only clears those flags, because the binding has no variables or
 * observed fields.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.dorvivia.common.view.StyleTextView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class DialogIxvaLiaTattoo3dBindingImpl extends DialogIxvaLiaTattoo3dBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these slots run 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_card, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.ll_try_now, 4);
        sViewsWithIds.put(R.id.tv_try_now, 5);
        sViewsWithIds.put(R.id.tv_try_cost, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public DialogIxvaLiaTattoo3dBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true until
                // executeBindings runs. The rebind is requested after the lock is released.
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
        // Returns true for any variable id and stores nothing.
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
            // Clears the flags and touches no view; this is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_lucky_star_tattoo_3d root
     * whose tag the mapper has checked.
     */
    public static DialogIxvaLiaTattoo3dBindingImpl create(DataBindingComponent component, View view) {
        // Size 10 is the highest slot, 9, plus one. An id missing from the tree leaves its slot
        // null.
        Object[] os = ViewDataBinding.mapBindings(component, view, 10, null,
            DialogIxvaLiaTattoo3dBindingImpl.sViewsWithIds);
        // Each cast checks the view type in its slot and throws ClassCastException on a mismatch,
        // while a null slot passes. The locals are not kept.
        ConstraintLayout layout = (ConstraintLayout) os[1];
        ImageView view1 = (ImageView) os[2];
        ImageView view2 = (ImageView) os[9];
        ImageView view3 = (ImageView) os[8];
        LinearLayout layout1 = (LinearLayout) os[4];
        StyleTextView view4 = (StyleTextView) os[3];
        TextView view5 = (TextView) os[7];
        TextView view6 = (TextView) os[6];
        TextView view7 = (TextView) os[5];
        DialogIxvaLiaTattoo3dBindingImpl impl = new DialogIxvaLiaTattoo3dBindingImpl(component, view, 0);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Records this binding on the root view so that a later bind on the same view returns it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
