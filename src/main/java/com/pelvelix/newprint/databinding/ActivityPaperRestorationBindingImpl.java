package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;

public class ActivityPaperRestorationBindingImpl extends ActivityPaperRestorationBinding {

    /**
     * Eleven ids map to slots 1 to 11. Some ids also appear in the other classes' maps, which is
     * harmless because each class keeps its own static map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131297047, 4);
        sViewsWithIds.put(2131297202, 5);
        sViewsWithIds.put(2131296398, 6);
        sViewsWithIds.put(2131297873, 7);
        sViewsWithIds.put(2131298074, 8);
        sViewsWithIds.put(2131297970, 9);
        sViewsWithIds.put(2131297920, 10);
        sViewsWithIds.put(2131298193, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags; this layout has no values to push into its views.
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
        synchronized(this) {
                // 0x1 is the only flag bit ever set, and any nonzero value counts as pending.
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
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public ActivityPaperRestorationBindingImpl(DataBindingComponent bindingComponent, View root, View firstView,
            View secondView, ImageView firstImage, ImageView secondImage, LinearLayout container,
            DrawableTextView firstText, DrawableTextView secondText, DrawableTextView thirdText,
            DrawableTextView fourthText, DrawableTextView fifthText) {
        super(bindingComponent, root, firstView, secondView, firstImage, secondImage, container, firstText,
                secondText, thirdText, fourthText, fifthText);
    }
}
