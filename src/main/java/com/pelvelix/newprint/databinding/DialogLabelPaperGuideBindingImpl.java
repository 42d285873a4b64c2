package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/dialog_label_paper_guide, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class DialogLabelPaperGuideBindingImpl extends DialogLabelPaperGuideBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.first_button, 4);
        sViewsWithIds.put(R.id.second_button, 5);
    }

    // The mapper maps the views (create) and hands them over here.
    public DialogLabelPaperGuideBindingImpl(DataBindingComponent bindingComponent, View root, DrawableTextView firstButton, DrawableTextView secondButton) {
        super(bindingComponent, root, firstButton, secondButton);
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
     * Builds the binding for an inflated layout/dialog_label_paper_guide root
     * whose tag the mapper has checked.
     */
    public static DialogLabelPaperGuideBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
            DialogLabelPaperGuideBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) os[2];
        DrawableTextView view2 = (DrawableTextView) os[4];
        TextView view3 = (TextView) os[3];
        DrawableTextView view4 = (DrawableTextView) os[5];
        TextView view5 = (TextView) os[1];
        DialogLabelPaperGuideBindingImpl impl = new DialogLabelPaperGuideBindingImpl(component, view, view2,
            view4);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
