package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_portrait_anime, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class ActivityNorvaNexBindingImpl extends ActivityNorvaNexBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.action_text, 6);
    }

    // The mapper maps the views (create) and hands them over here.
    public ActivityNorvaNexBindingImpl(DataBindingComponent bindingComponent, View root, View firstView, ConstraintLayout rootLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, DrawableTextView actionText) {
        super(bindingComponent, root, firstView, rootLayout, refreshLayout, recyclerView, actionText);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // All bits set until invalidateAll, so a binding is never taken for bound before its first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding for an inflated layout/activity_portrait_anime root
     * whose tag the mapper has checked.
     */
    public static ActivityNorvaNexBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityNorvaNexBindingImpl.sViewsWithIds;
        // Asks for 7 slots: the root at 0 and children up to 6.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            ActivityNorvaNexBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        // Unlike most branches, the root from slot 0 is read as a local and handed to the
        // constructor.
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        SmartRefreshLayout refreshLayout4 = (SmartRefreshLayout) bindings[4];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        DrawableTextView drawableTextView6 = (DrawableTextView) bindings[6];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        ActivityNorvaNexBindingImpl impl = new ActivityNorvaNexBindingImpl(component, view, view1,
            constraintLayout0, refreshLayout4, recyclerView5, drawableTextView6);
        impl.mDirtyFlags = -1L;
        // Here the root's tag is cleared through impl.rootLayout instead of through slot 0. That
        // field must be non-null once the constructor returns, or this line throws
        // NullPointerException.
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
