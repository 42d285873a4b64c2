/*
 * Builds the concrete binding for layout activity_paper_restoration_list and records whether a
 * bind is pending. create maps seven slots from the inflated tree, casts them and passes four to
 * the constructor. It then stores the binding on the root and calls invalidateAll, which sets the
 * dirty flag and requests a rebind. executeBindings only clears that flag, since nothing in the
 * layout is bound.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvivia.common.view.BackPageImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityPaperRestorationListBindingImpl extends ActivityPaperRestorationListBinding {

    /**
     * Maps each view ID to a slot index for mapBindings; slot 0 belongs to the root, so the listed
     * slots run from 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.iv_take_photo, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ActivityPaperRestorationListBindingImpl(DataBindingComponent bindingComponent, View root, View firstView,
            ImageView image, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, firstView, image, refreshLayout, recyclerView);
    }

    /**
     * Builds the binding for an inflated layout/activity_paper_restoration_list root
     * whose tag the mapper has checked.
     */
    public static ActivityPaperRestorationListBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityPaperRestorationListBindingImpl.sViewsWithIds;
        // Length 7 is the root slot plus slots 1 to 6.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            ActivityPaperRestorationListBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        SmartRefreshLayout refreshLayout4 = (SmartRefreshLayout) bindings[4];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // Field mapping: firstView bg_title (1), image iv_take_photo (6), refreshLayout
        // refresh_layout (4), recyclerView rv_list (5). Each cast above throws ClassCastException
        // if the view with that ID has a different type.
        ActivityPaperRestorationListBindingImpl impl = new ActivityPaperRestorationListBindingImpl(component,
            view, view1, imageView6, refreshLayout4, recyclerView5);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared and records this binding on the root view, so
        // lookups from that view return it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
