/*
 * Creates and drives the concrete binding for the print mode dialog layout. create maps the tree
 * into six slots, passes three views to the constructor, tags the root and requests a rebind.
 * After that, the dirty flag records only whether that rebind has run.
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
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class CommonDialogPrintModeBindingImpl extends CommonDialogPrintModeBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5. Slot 0 is the root, so create requests six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.v_divider, 3);
        sViewsWithIds.put(R.id.clayout_content, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    public CommonDialogPrintModeBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView closeImage, RecyclerView printModeList, View dividerView) {
        super(bindingComponent, root, closeImage, printModeList, dividerView);
    }

    /**
     * Nonzero while a rebind is pending.
     */
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes are never handled.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/common_dialog_print_mode root
     * whose tag the mapper has checked.
     */
    public static CommonDialogPrintModeBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = CommonDialogPrintModeBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            CommonDialogPrintModeBindingImpl.sViewsWithIds);
        // R.id.clayout_content must be a ConstraintLayout for this cast to succeed.
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        TextView textView1 = (TextView) bindings[1];
        View view3 = (View) bindings[3];
        // printModeList gets slot 5 (R.id.rv_list), closeImage slot 2 and dividerView slot 3.
        CommonDialogPrintModeBindingImpl impl = new CommonDialogPrintModeBindingImpl(component, view, imageView2,
            recyclerView5, view3);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared, which needs a ConstraintLayout root. The
        // root now carries this binding, so lookups on it return this instance.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
