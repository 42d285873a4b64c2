package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;

/**
 * Binding with no variables. Rebinding does nothing beyond clearing the dirty flag.
 */
public class ActivityWifiPrintSettingBindingImpl extends ActivityWifiPrintSettingBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // 23 view ids map to slots 1 through 23. Slot 0 is left unused, so SparseIntArray's
        // default 0 for an unknown id never matches a real slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131296560, 4);
        sViewsWithIds.put(2131298446, 5);
        sViewsWithIds.put(2131297012, 6);
        sViewsWithIds.put(2131298048, 7);
        sViewsWithIds.put(2131297174, 8);
        sViewsWithIds.put(2131298442, 9);
        sViewsWithIds.put(2131296998, 10);
        sViewsWithIds.put(2131298008, 11);
        sViewsWithIds.put(2131297175, 12);
        sViewsWithIds.put(2131298497, 13);
        sViewsWithIds.put(2131297138, 14);
        sViewsWithIds.put(2131298372, 15);
        sViewsWithIds.put(2131297176, 16);
        sViewsWithIds.put(2131298477, 17);
        sViewsWithIds.put(2131297100, 18);
        sViewsWithIds.put(2131298277, 19);
        sViewsWithIds.put(2131297177, 20);
        sViewsWithIds.put(2131298440, 21);
        sViewsWithIds.put(2131296996, 22);
        sViewsWithIds.put(2131297995, 23);
    }

    public ActivityWifiPrintSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            View backgroundView, ImageView backImage, View wifiItemView, View printerItemView,
            View paperItemView, View marginItemView, StyleTextView titleText, StyleTextView valueText,
            View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive) {
        super(bindingComponent, root, backgroundView, backImage, wifiItemView, printerItemView, paperItemView,
                marginItemView, titleText, valueText, dividerOne, dividerTwo, dividerThree, dividerFour,
                dividerFive);
    }

    /**
     * 0x1 is the only bit ever stored. Any nonzero value marks a pending rebind.
     */
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        // Written under the instance lock so it cannot be lost against the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is raised and the lock is dropped.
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
        // Always false, consistent with zero local fields in the base constructor.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag reset is the entire binding pass, since no variable drives any view.
            mDirtyFlags = 0;
        }
    }
}
