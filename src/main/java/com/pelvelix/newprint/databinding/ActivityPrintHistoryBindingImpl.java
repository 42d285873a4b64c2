/*
 * Builds the print history binding from an inflated tree in one pass: create maps six view ids to
 * slots 1 to 6 with slot 0 as the root, passes five of them to the constructor and then marks the
 * binding dirty. It has no variables or observed fields, so mDirtyFlags only tracks whether a bind
 * is pending, and executeBindings just clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityPrintHistoryBindingImpl extends ActivityPrintHistoryBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        // Index 6 is the highest, which gives the 7 slots that create passes to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * Bit 0x1 means a full rebind is pending; zero means up to date.
     */
    public long mDirtyFlags;

    public ActivityPrintHistoryBindingImpl(DataBindingComponent bindingComponent, View root, View backgroundView,
            EditText searchEdit, ImageView clearImage, RecyclerView historyList, View emptyView) {
        super(bindingComponent, root, backgroundView, searchEdit, clearImage, historyList, emptyView);
    }

    /**
     * Sets the single flag bit and asks for a rebind, which later runs executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * executePendingBindings checks this first and skips executeBindings when it returns false.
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
     * No view values depend on variables here, so executing only resets the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_print_history root
     * whose tag the mapper has checked.
     */
    public static ActivityPrintHistoryBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityPrintHistoryBindingImpl.sViewsWithIds;
        // Passing null for includes means every slot holds a plain View; there is no nested
        // binding in this layout.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            ActivityPrintHistoryBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        EditText editText5 = (EditText) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        View view4 = (View) bindings[4];
        // Arguments come out as backgroundView from bg_title, searchEdit from et_search,
        // clearImage from iv_back, historyList from recycler_view and emptyView from view_search.
        ActivityPrintHistoryBindingImpl impl = new ActivityPrintHistoryBindingImpl(component, view, view1,
            editText5, imageView2, recyclerView6, view4);
        // All bits set first; invalidateAll then narrows the flags to 0x1 and requests the initial
        // bind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes DataBindingUtil.getBinding on the root view return this instance.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
