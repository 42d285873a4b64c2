/*
 * Wraps an inflated ticket list tree: create maps five ids to slots 1 to 5 with the root at slot
 * 0, passes four views to the constructor and marks the binding dirty for one bind pass. There are
 * no variables or observed fields, so mDirtyFlags only records that a bind is pending and
 * executeBindings clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityServiceTicketListBindingImpl extends ActivityServiceTicketListBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        // Index 5 is the highest, giving the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.fab_add, 5);
    }

    /**
     * Bit 0x1 means a rebind is pending; zero means bound.
     */
    public long mDirtyFlags;

    public ActivityServiceTicketListBindingImpl(DataBindingComponent bindingComponent, View root, View backgroundView,
            ImageView leftImage, ImageView rightImage, RecyclerView ticketList) {
        super(bindingComponent, root, backgroundView, leftImage, rightImage, ticketList);
    }

    /**
     * Replaces the flags with 0x1 and asks for a rebind, later run through executeBindings.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expression-bound values, so executing only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_service_ticket_list root
     * whose tag the mapper has checked.
     */
    public static ActivityServiceTicketListBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityServiceTicketListBindingImpl.sViewsWithIds;
        // The null includes argument means no nested binding objects appear in the array.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ActivityServiceTicketListBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // Arguments come out as backgroundView from bg_title, leftImage from fab_add, rightImage
        // from iv_back and ticketList from recycler_view.
        ActivityServiceTicketListBindingImpl impl = new ActivityServiceTicketListBindingImpl(component,
            view, view1, imageView5, imageView2, recyclerView4);
        // All bits set first; invalidateAll then narrows them to 0x1 and schedules the first bind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(view) can find it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
