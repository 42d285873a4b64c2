/*
 * Builds the concrete binding for layout activity_paper_reconstruction and tracks whether it still
 * has to bind. create maps eleven slots from the inflated tree, casts them by type and passes
 * eight to the constructor. It then tags the root with the binding and calls invalidateAll, which
 * sets mDirtyFlags and requests a rebind. executeBindings later clears the flag and updates no
 * view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.sticker.panel.view.EditTextPanelView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityPaperReconstructionBindingImpl extends ActivityPaperReconstructionBinding {

    /**
     * Gives each view ID its slot in the array from mapBindings; the root takes slot 0, which is
     * why the numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_print, 4);
        sViewsWithIds.put(R.id.bg_center, 5);
        sViewsWithIds.put(R.id.panel_view, 6);
        sViewsWithIds.put(R.id.bg_bottom, 7);
        sViewsWithIds.put(R.id.tv_text, 8);
        sViewsWithIds.put(R.id.tv_ai_text, 9);
        sViewsWithIds.put(R.id.tv_download, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        // Sets the flag before requestRebind, so hasPendingBindings already reports true when the
        // rebind is scheduled.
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

    public ActivityPaperReconstructionBindingImpl(DataBindingComponent bindingComponent, View root, View firstView,
            View secondView, ImageView firstImage, ImageView secondImage, EditTextPanelView editPanel,
            DrawableTextView firstText, DrawableTextView secondText, DrawableTextView thirdText) {
        super(bindingComponent, root, firstView, secondView, firstImage, secondImage, editPanel, firstText,
                secondText, thirdText);
    }

    /**
     * Builds the binding for an inflated layout/activity_paper_reconstruction root
     * whose tag the mapper has checked.
     */
    public static ActivityPaperReconstructionBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityPaperReconstructionBindingImpl.sViewsWithIds;
        // Length 11 is slot 0 for the root plus slots 1 to 10 listed above.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
            ActivityPaperReconstructionBindingImpl.sViewsWithIds);
        View view7 = (View) bindings[7];
        // bg_center in slot 5 must be a NestedScrollView or this cast throws ClassCastException.
        NestedScrollView scrollView5 = (NestedScrollView) bindings[5];
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        EditTextPanelView editTextPanel6 = (EditTextPanelView) bindings[6];
        DrawableTextView drawableTextView9 = (DrawableTextView) bindings[9];
        DrawableTextView drawableTextView10 = (DrawableTextView) bindings[10];
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // Field mapping: firstView bg_bottom (7), secondView bg_title (1), firstImage iv_back (2),
        // secondImage iv_print (4), editPanel panel_view (6), firstText tv_ai_text (9), secondText
        // tv_download (10), thirdText tv_text (8).
        ActivityPaperReconstructionBindingImpl impl = new ActivityPaperReconstructionBindingImpl(component,
            view, view7, view1, imageView2, imageView4, editTextPanel6, drawableTextView9, drawableTextView10,
            drawableTextView8);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
