/*
 * Concrete binding for dialog_label_paper_use_alert. create maps the inflated tree into six slots,
 * hands dtv_remember to the superclass as buttonView and tv_confirm as messageText, and leaves the
 * binding dirty. No variables are bound. mDirtyFlags, guarded by the instance lock, only records a
 * pending rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public class DialogLabelPaperUseAlertBindingImpl extends DialogLabelPaperUseAlertBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, and the five ids fill slots 1 to 5. For example, dtv_remember is
        // read as os[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.dtv_remember, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogLabelPaperUseAlertBindingImpl(DataBindingComponent bindingComponent, View root, DrawableTextView buttonView,
            TextView messageText) {
        super(bindingComponent, root, buttonView, messageText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that hasPendingBindings on another thread sees the
                // value; requestRebind follows outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value counts as pending, including the -1 from create.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag only; no view is written.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_label_paper_use_alert root
     * whose tag the mapper has checked.
     */
    public static DialogLabelPaperUseAlertBindingImpl create(DataBindingComponent component, View view) {
        // Six slots: the root plus five mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
            DialogLabelPaperUseAlertBindingImpl.sViewsWithIds);
        // Slot 4, dtv_remember, must be a DrawableTextView because it becomes buttonView.
        DrawableTextView view1 = (DrawableTextView) os[4];
        // The icon, the description and the title are cast only to check their types.
        ImageView view2 = (ImageView) os[3];
        // Slot 5, tv_confirm, becomes messageText.
        TextView view3 = (TextView) os[5];
        TextView view4 = (TextView) os[2];
        TextView view5 = (TextView) os[1];
        DialogLabelPaperUseAlertBindingImpl impl = new DialogLabelPaperUseAlertBindingImpl(component, view,
            view1, view3);
        // invalidateAll below replaces this with 1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
