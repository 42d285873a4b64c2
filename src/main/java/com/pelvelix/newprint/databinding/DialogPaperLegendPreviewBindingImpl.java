/*
 * Concrete binding for R.layout.dialog_paper_legend_preview. create finds five views by id through
 * sViewsWithIds and passes them to the base constructor, where they become public fields. It then
 * marks the binding dirty and requests a rebind. Rebinding only resets mDirtyFlags, because no
 * variables or observed fields exist.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogPaperLegendPreviewBindingImpl extends DialogPaperLegendPreviewBinding  {

    /**
     * Id to slot, 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_dim, 1);
        sViewsWithIds.put(R.id.vp_images, 2);
        sViewsWithIds.put(R.id.iv_prev, 3);
        sViewsWithIds.put(R.id.iv_next, 4);
        sViewsWithIds.put(R.id.tv_close_preview, 5);
    }

    public DialogPaperLegendPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView imageViewEnd, ImageView imageViewStart, TextView textViewTitle, View topView,
            ViewPager2 viewPager) {
        super(bindingComponent, root, imageViewEnd, imageViewStart, textViewTitle, topView, viewPager);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit keeps hasPendingBindings true until the requested rebind runs
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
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
        // Accepts every variable id without storing anything.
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
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_paper_legend_preview root
     * whose tag the mapper has checked.
     */
    public static DialogPaperLegendPreviewBindingImpl create(DataBindingComponent component, View view) {
        // Size 6 is the highest slot, 5, plus one.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
            DialogPaperLegendPreviewBindingImpl.sViewsWithIds);
        // A type mismatch throws ClassCastException here. An id absent from the tree makes the
        // matching field null.
        ImageView view1 = (ImageView) os[4];
        ImageView view2 = (ImageView) os[3];
        TextView view3 = (TextView) os[5];
        View view4 = (View) os[1];
        ViewPager2 pager = (ViewPager2) os[2];
        // By position, imageViewEnd gets the R.id.iv_next view, imageViewStart gets R.id.iv_prev,
        // textViewTitle gets R.id.tv_close_preview, topView gets R.id.v_dim and viewPager gets
        // R.id.vp_images.
        DialogPaperLegendPreviewBindingImpl impl = new DialogPaperLegendPreviewBindingImpl(component, view,
            view1, view2, view3, view4, pager);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Records this binding on the root so that a later bind on that view returns it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
