package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.sticker.panel.view.EditTextPanelView;

public class ActivityPaperReconstructionBindingImpl extends ActivityPaperReconstructionBinding {

    /**
     * View id to slot number, slots 1 to 10 in insertion order. The map is static, so a change at
     * run time would affect every instance of this class.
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
            // With no variables there is nothing to apply. Clearing the flags makes
            // hasPendingBindings return false again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever asks for a rebind.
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
}
