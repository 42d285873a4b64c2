package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/dialog_privacy, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class DialogPrivacyBindingImpl extends DialogPrivacyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_protocal, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
    }

    // The mapper maps the views (create); this binding keeps none of them.
    public DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
     * Builds the binding for an inflated layout/dialog_privacy root
     * whose tag the mapper has checked.
     */
    public static DialogPrivacyBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, DialogPrivacyBindingImpl.sViewsWithIds);
        TextView view1 = (TextView) os[3];
        TextView view2 = (TextView) os[2];
        TextView view3 = (TextView) os[4];
        TextView view4 = (TextView) os[1];
        DialogPrivacyBindingImpl impl = new DialogPrivacyBindingImpl(component, view, 0);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
