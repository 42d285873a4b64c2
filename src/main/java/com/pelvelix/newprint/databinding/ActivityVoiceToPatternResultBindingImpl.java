package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;

/**
 * Concrete binding with no variables and no observed fields, so a rebind only has to clear the
 * dirty state.
 */
public class ActivityVoiceToPatternResultBindingImpl extends ActivityVoiceToPatternResultBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot index: 21 ids go to slots 1 through 21. Slot 0 is never
        // used, so a missing id reads back as SparseIntArray's default 0 and can't be mistaken for
        // a real slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_content, 5);
        sViewsWithIds.put(R.id.lottieView, 6);
        sViewsWithIds.put(R.id.tv_tip1, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.view_result, 9);
        sViewsWithIds.put(R.id.iv_content, 10);
        sViewsWithIds.put(R.id.tv_ai_tip, 11);
        sViewsWithIds.put(R.id.tv_download, 12);
        sViewsWithIds.put(R.id.tv_edit, 13);
        sViewsWithIds.put(R.id.tv_print, 14);
        sViewsWithIds.put(R.id.tv_tip2, 15);
        sViewsWithIds.put(R.id.view_bottom, 16);
        sViewsWithIds.put(R.id.view_try_again, 17);
        sViewsWithIds.put(R.id.tv_try_again, 18);
        sViewsWithIds.put(R.id.view_regenerate, 19);
        sViewsWithIds.put(R.id.tv_regenerate, 20);
        sViewsWithIds.put(R.id.group_bottom, 21);
    }

    public ActivityVoiceToPatternResultBindingImpl(DataBindingComponent bindingComponent, View root,
            View backgroundView, Group contentGroup, ImageView backImage, ImageView micImage,
            LottieAnimationView waveAnimation, TextView titleText, DrawableTextView retryButton,
            DrawableTextView saveButton, DrawableTextView shareButton, DrawableTextView printButton,
            TextView tipText, DrawableTextView patternButton, View bottomDivider,
            ConstraintLayout resultLayout, View emptyView, ConstraintLayout bottomLayout, View footerView) {
        super(bindingComponent, root, backgroundView, contentGroup, backImage, micImage, waveAnimation,
                titleText, retryButton, saveButton, shareButton, printButton, tipText, patternButton,
                bottomDivider, resultLayout, emptyView, bottomLayout, footerView);
    }

    /**
     * Bit 0x1 is the only flag ever set. Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        // The flag is written under the instance lock so it cannot interleave with the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set and the lock is released, so the scheduled pass finds the
        // flag already raised.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, matching the zero local field count given to the base
        // constructor.
        return false;
    }
    @Override
    public final void executeBindings() {
        // Only clears the flag. With no variables, there is nothing to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
