package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;

/**
 * No variables and no observed fields. The dirty flag only records that a rebind was requested.
 */
public class ActivityTattooPaperUsageTutorialBindingImpl extends ActivityTattooPaperUsageTutorialBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // View indices run from 1 to 16. Index 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131297752, 4);
        sViewsWithIds.put(2131298253, 5);
        sViewsWithIds.put(2131297093, 6);
        sViewsWithIds.put(2131297755, 7);
        sViewsWithIds.put(2131298254, 8);
        sViewsWithIds.put(2131297094, 9);
        sViewsWithIds.put(2131297758, 10);
        sViewsWithIds.put(2131298255, 11);
        sViewsWithIds.put(2131297095, 12);
        sViewsWithIds.put(2131297759, 13);
        sViewsWithIds.put(2131298256, 14);
        sViewsWithIds.put(2131297096, 15);
        sViewsWithIds.put(2131297957, 16);
    }

    public ActivityTattooPaperUsageTutorialBindingImpl(DataBindingComponent component, View view, View contentView,
            ImageView leftImage, ImageView rightImage, StyleTextView titleText, TextView descriptionText) {
        super(component, view, contentView, leftImage, rightImage, titleText, descriptionText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no expressions to track separately.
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
        // Every variable id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is cleared, because there is nothing to evaluate. This is what ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags;
}
