package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.DrawableTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/dialog_ai_label_prompt, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class DialogAiLabelPromptBindingImpl extends DialogAiLabelPromptBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_check_agree, 4);
        sViewsWithIds.put(R.id.tv_disagree, 5);
        sViewsWithIds.put(R.id.tv_agree, 6);
    }

    // The mapper maps the views (create); this binding keeps none of them.
    public DialogAiLabelPromptBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount) {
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
     * Builds the binding for an inflated layout/dialog_ai_label_prompt root
     * whose tag the mapper has checked.
     */
    public static DialogAiLabelPromptBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
            DialogAiLabelPromptBindingImpl.sViewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) os[1];
        DrawableTextView view1 = (DrawableTextView) os[5];
        DrawableTextView view2 = (DrawableTextView) os[4];
        DrawableTextView view3 = (DrawableTextView) os[3];
        DrawableTextView view4 = (DrawableTextView) os[6];
        DrawableTextView view5 = (DrawableTextView) os[2];
        DialogAiLabelPromptBindingImpl impl = new DialogAiLabelPromptBindingImpl(component, view, 0);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
