/*
 * Wraps an inflated printer model tree: create maps four ids to slots 1 to 4 with the root at slot
 * 0, passes three views to the constructor and marks the binding dirty for one initial pass. With
 * no variables or observed fields, mDirtyFlags only records a pending bind, and executeBindings
 * clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityPrinterModelBindingImpl extends ActivityPrinterModelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.compose_view, 4);
    }

    /**
     * Bit 0x1 means a rebind is pending; zero means bound.
     */
    public long mDirtyFlags;

    public ActivityPrinterModelBindingImpl(DataBindingComponent bindingComponent, View root, View backgroundView,
            ComposeView composeView, ImageView imageView) {
        super(bindingComponent, root, backgroundView, composeView, imageView);
    }

    /**
     * Sets the pending bit and asks the framework to schedule executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * A false result lets executePendingBindings return without calling executeBindings.
     */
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

    /**
     * No expressions are bound, so executing only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_printer_model root
     * whose tag the mapper has checked.
     */
    public static ActivityPrinterModelBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityPrinterModelBindingImpl.sViewsWithIds;
        // Five slots cover the root at 0 plus ids 1 to 4; the null includes argument means no
        // nested bindings.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActivityPrinterModelBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ComposeView composeView4 = (ComposeView) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // Arguments come out as backgroundView from bg_title, composeView from compose_view and
        // imageView from iv_back.
        ActivityPrinterModelBindingImpl impl = new ActivityPrinterModelBindingImpl(component, view, view1,
            composeView4, imageView2);
        // All bits set before invalidateAll narrows the flags to 0x1 and schedules the first bind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
