package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.statusbar.StatusBarView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_time_style_template, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class ActivityTimeStyleTemplateBindingImpl extends ActivityTimeStyleTemplateBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    // The mapper maps the views (create) and hands them over here.
    public ActivityTimeStyleTemplateBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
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
     * Builds the binding for an inflated layout/activity_time_style_template root
     * whose tag the mapper has checked.
     */
    public static ActivityTimeStyleTemplateBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityTimeStyleTemplateBindingImpl.sViewsWithIds;
        // Asks for 4 slots: the root at 0, a StatusBarView at 1, an ImageView at 2 and a TextView
        // at 3.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            ActivityTimeStyleTemplateBindingImpl.sViewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        StatusBarView statusBar1 = (StatusBarView) bindings[1];
        TextView textView3 = (TextView) bindings[3];
        ActivityTimeStyleTemplateBindingImpl impl = new ActivityTimeStyleTemplateBindingImpl(component,
            view, imageView2);
        // All bits start dirty before the first evaluation.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
