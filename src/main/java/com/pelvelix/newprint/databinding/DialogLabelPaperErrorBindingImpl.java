package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/dialog_label_paper_error, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class DialogLabelPaperErrorBindingImpl extends DialogLabelPaperErrorBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }

    // The mapper maps the views (create) and hands them over here.
    public DialogLabelPaperErrorBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView messageText) {
        super(bindingComponent, root, iconView, messageText);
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
     * Builds the binding for an inflated layout/dialog_label_paper_error root
     * whose tag the mapper has checked.
     */
    public static DialogLabelPaperErrorBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null,
            DialogLabelPaperErrorBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) os[3];
        TextView view2 = (TextView) os[4];
        TextView view3 = (TextView) os[2];
        TextView view4 = (TextView) os[1];
        DialogLabelPaperErrorBindingImpl impl = new DialogLabelPaperErrorBindingImpl(component, view, view1,
            view2);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
