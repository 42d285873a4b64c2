/*
 * Binds the printing pop-up layout, which has no variables. The dirty word is therefore a single
 * pending bit that invalidateAll sets and executeBindings clears. create maps the view tree into
 * eight slots, feeds four of the text views to the superclass fields, detaches the root's layout
 * tag and requests the first rebind.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public class DialogPrintingPopBindingImpl extends DialogPrintingPopBinding  {

    /**
     * Seven ids fill slots 1 to 7, so mapBindings needs an eight-entry array, with slot 0 for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_pop_bg, 1);
        sViewsWithIds.put(R.id.iv_printer_icon, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.layout_buttons, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_pause, 7);
    }

    public DialogPrintingPopBindingImpl(DataBindingComponent bindingComponent, View root, TextView one,
            TextView two, TextView three, TextView four) {
        super(bindingComponent, root, one, two, three, four);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit; requestRebind then schedules executeBindings to
                // clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, because the layout has no nested bindings.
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
     * Builds the binding for an inflated layout/dialog_printing_pop root
     * whose tag the mapper has checked.
     */
    public static DialogPrintingPopBindingImpl create(DataBindingComponent component, View view) {
        // Eight slots: the root in 0, then the seven ids from sViewsWithIds at their mapped
        // indices.
        Object[] os = ViewDataBinding.mapBindings(component, view, 8, null, DialogPrintingPopBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) os[1];
        ImageView view2 = (ImageView) os[2];
        LinearLayout layout = (LinearLayout) os[5];
        TextView view3 = (TextView) os[6];
        TextView view4 = (TextView) os[7];
        TextView view5 = (TextView) os[4];
        TextView view6 = (TextView) os[3];
        // The four superclass fields take slots 6, 7, 4 and 3 in that order. So one is tv_cancel,
        // two is tv_pause, three is tv_progress and four is tv_status.
        DialogPrintingPopBindingImpl impl = new DialogPrintingPopBindingImpl(component, view, view3, view4,
            view5, view6);
        // All bits set; invalidateAll below overwrites them with 0x1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
