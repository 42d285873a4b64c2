/*
 * Concrete binding for R.layout.dialog_no_search_result. create places the root and eight views
 * found by id into a nine-slot array and checks their types. It then sets the dirty flag and
 * requests a rebind. mDirtyFlags is guarded by the binding's monitor. executeBindings only resets
 * it, since the binding has no variables or observed fields.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dorvivia.common.view.DrawableTextView;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public class DialogNoSearchResultBindingImpl extends DialogNoSearchResultBinding  {

    /**
     * View id to bindings-array slot, 1 to 8. Ids R.id.tv_title and R.id.iv_close also key other tables
     * in this package, because one id may appear in several layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_alert1, 3);
        sViewsWithIds.put(R.id.tv_alert2, 4);
        sViewsWithIds.put(R.id.tv_alert3, 5);
        sViewsWithIds.put(R.id.tv_alert4, 6);
        sViewsWithIds.put(R.id.tv_alert5, 7);
        sViewsWithIds.put(R.id.btn_connect, 8);
    }

    public DialogNoSearchResultBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Leaves exactly one dirty bit. requestRebind runs outside the lock, and
                // executeBindings later clears the bit.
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
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change can trigger a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_no_search_result root
     * whose tag the mapper has checked.
     */
    public static DialogNoSearchResultBindingImpl create(DataBindingComponent component, View view) {
        // Nine slots: the root at 0 plus the eight ids at 1 to 8.
        Object[] os = ViewDataBinding.mapBindings(component, view, 9, null,
            DialogNoSearchResultBindingImpl.sViewsWithIds);
        // Seven slots are checked as DrawableTextView, including slot 1 (R.id.tv_title) and slot 8
        // (R.id.btn_connect). Slot 2 is checked as ImageView. A null slot passes the cast.
        DrawableTextView view1 = (DrawableTextView) os[8];
        ImageView view2 = (ImageView) os[2];
        DrawableTextView view3 = (DrawableTextView) os[3];
        DrawableTextView view4 = (DrawableTextView) os[4];
        DrawableTextView view5 = (DrawableTextView) os[5];
        DrawableTextView view6 = (DrawableTextView) os[6];
        DrawableTextView view7 = (DrawableTextView) os[7];
        DrawableTextView view8 = (DrawableTextView) os[1];
        DialogNoSearchResultBindingImpl impl = new DialogNoSearchResultBindingImpl(component, view, 0);
        // All bits are set here. invalidateAll below replaces the value with 0x1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Schedules the rebind whose executeBindings brings the flags back to 0.
        impl.invalidateAll();
        return impl;
    }
}
