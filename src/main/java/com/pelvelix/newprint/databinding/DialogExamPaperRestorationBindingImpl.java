/*
 * Concrete binding for dialog_exam_paper_restoration with no variables; its binding passes only
 * reset the dirty flag. create maps the inflated tree into an eight-slot array and keeps one view,
 * the one at bg_top's index, as restorationView. It then clears the root's layout tag, records the
 * binding on the root and marks it for a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings coordinate through mDirtyFlags under the object's lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.DrawableTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class DialogExamPaperRestorationBindingImpl extends DialogExamPaperRestorationBinding {

    // view ids of the layout mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven ids at indexes 1 to 7 plus the root at 0 give the array size of 8 used in create.
        sViewsWithIds.put(R.id.clayout_content, 1);
        sViewsWithIds.put(R.id.bg_top, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.tv_close, 7);
    }

    public DialogExamPaperRestorationBindingImpl(DataBindingComponent bindingComponent, View root,
            View restorationView) {
        super(bindingComponent, root, restorationView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This queues the pass rather than running it; meanwhile, the flag set above is what
        // hasPendingBindings sees.
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_exam_paper_restoration root
     * whose tag the mapper has checked.
     */
    public static DialogExamPaperRestorationBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 8, null,
            DialogExamPaperRestorationBindingImpl.sViewsWithIds);
        // restorationView comes from slot 2, which the table assigns to R.id.bg_top.
        View view1 = (View) os[2];
        ConstraintLayout layout = (ConstraintLayout) os[1];
        ImageView view2 = (ImageView) os[3];
        ImageView view3 = (ImageView) os[4];
        TextView view4 = (TextView) os[7];
        TextView view5 = (TextView) os[6];
        DrawableTextView view6 = (DrawableTextView) os[5];
        DialogExamPaperRestorationBindingImpl impl = new DialogExamPaperRestorationBindingImpl(component,
            view, view1);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Stores the binding on the root, so a later lookup of this root returns this instance.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
