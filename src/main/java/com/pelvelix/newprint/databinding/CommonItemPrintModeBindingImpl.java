/*
 * Concrete binding for common_item_print_mode, built through create. create maps the tagged root
 * and three id'd children into a four-slot array, keeps only the root ConstraintLayout and
 * registers itself on the view. No variables or observables exist, so the only state is
 * mDirtyFlags, guarded by this: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dorvivia.common.view.themeview.ImageCheckThemeView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class CommonItemPrintModeBindingImpl extends CommonItemPrintModeBinding  {

    /**
     * Gives each child id its slot (1 to 3) in the array that mapBindings fills; slot 0 holds the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_border, 3);
    }

    /**
     * Starts at zero here; create sets it to -1 and then invalidateAll moves it to 1.
     */
    public long mDirtyFlags;

    public CommonItemPrintModeBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }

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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, because this binding holds no variable
        // fields.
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
            // Only clears the dirty mark and updates no view, so hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/common_item_print_mode root
     * whose tag the mapper has checked.
     */
    public static CommonItemPrintModeBindingImpl create(DataBindingComponent component, View view) {
        // The size 4 covers the root at slot 0 plus the three ids above. Each slot is cast below,
        // so a layout view of another type fails with ClassCastException.
        Object[] os = ViewDataBinding.mapBindings(component, view, 4, null,
            CommonItemPrintModeBindingImpl.sViewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) os[0];
        ImageCheckThemeView view1 = (ImageCheckThemeView) os[3];
        ImageView view2 = (ImageView) os[1];
        TextView view3 = (TextView) os[2];
        CommonItemPrintModeBindingImpl impl = new CommonItemPrintModeBindingImpl(component, view, layout);
        impl.mDirtyFlags = -1L;
        // Clears the root's layout tag after mapping has read it.
        impl.layout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        impl.setRootTag(view);
        // Moves the flags from -1 to 1 and queues the first executeBindings.
        impl.invalidateAll();
        return impl;
    }
}
