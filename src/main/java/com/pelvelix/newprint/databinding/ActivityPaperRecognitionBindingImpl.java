/*
 * Creates and runs the concrete binding for layout activity_paper_recognition. create collects the
 * tree's views by ID, passes three of them to the constructor, then flags the binding dirty and
 * requests a rebind. executeBindings only clears that flag, because nothing in the layout is
 * bound.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.dorvivia.common.view.BackPageImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityPaperRecognitionBindingImpl extends ActivityPaperRecognitionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot numbers match the indexes read back in create; slot 0 is the root and is not
        // listed.
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_restoration, 4);
        sViewsWithIds.put(R.id.view_reconstruction, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use when
        // writing it.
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

    public ActivityPaperRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, View firstView,
            View secondView, View thirdView) {
        super(bindingComponent, root, firstView, secondView, thirdView);
    }

    /**
     * Builds the binding for an inflated layout/activity_paper_recognition root
     * whose tag the mapper has checked.
     */
    public static ActivityPaperRecognitionBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityPaperRecognitionBindingImpl.sViewsWithIds;
        // Array length 6 is one more than the highest slot, 5, which leaves room for the root at
        // slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ActivityPaperRecognitionBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        BackPageImageView backImageView2 = (BackPageImageView) bindings[2];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        View view5 = (View) bindings[5];
        View view4 = (View) bindings[4];
        // firstView is bg_title (slot 1), secondView view_reconstruction (slot 5) and thirdView
        // view_restoration (slot 4), so the field order does not follow the slot order.
        ActivityPaperRecognitionBindingImpl impl = new ActivityPaperRecognitionBindingImpl(component, view,
            view1, view5, view4);
        // Setting all bits and then calling invalidateAll leaves the flags at 1, so
        // hasPendingBindings reports true until the first executeBindings.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
