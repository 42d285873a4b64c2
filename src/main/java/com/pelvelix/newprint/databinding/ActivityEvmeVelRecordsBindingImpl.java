/*
 * Concrete binding for the records screen layout. create locates the views into a five-slot array,
 * one slot for the root and one for each of four ids, casts the slots it needs, and passes views
 * to the parent constructor. After that the binding binds no data: invalidateAll sets a flag and
 * executeBindings clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.ConstraintTabLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityEvmeVelRecordsBindingImpl extends ActivityEvmeVelRecordsBinding {

    /**
     * Slots 1 to 4 in the array that mapBindings fills. The root is slot 0, which is why create
     * asks for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
    }

    public ActivityEvmeVelRecordsBindingImpl(DataBindingComponent component, View view, View contentView,
            ImageView imageView, ConstraintTabLayout tabLayout) {
        super(component, view, contentView, imageView, tabLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout binds no variables. Any pending state
                // is overwritten, not merged.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules executeBindings; the flag stays set until that
        // pass clears it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor registers 0 local fields, so no change can arrive here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flags; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/activity_tiny_label_records root
     * whose tag the mapper has checked.
     */
    public static ActivityEvmeVelRecordsBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityEvmeVelRecordsBindingImpl.sViewsWithIds;
        // null because the layout has no included bindings to map.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActivityEvmeVelRecordsBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ConstraintTabLayout tabLayout4 = (ConstraintTabLayout) bindings[4];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityEvmeVelRecordsBindingImpl impl = new ActivityEvmeVelRecordsBindingImpl(component, view,
            view1, imageView2, tabLayout4);
        // -1L is overwritten by invalidateAll two steps later, which leaves only bit 0x1L set for
        // the first rebind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
