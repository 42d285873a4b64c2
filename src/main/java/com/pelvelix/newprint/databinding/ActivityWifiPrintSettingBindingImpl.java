package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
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
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_setting, 4);
        sViewsWithIds.put(R.id.view_mode, 5);
        sViewsWithIds.put(R.id.iv_mode, 6);
        sViewsWithIds.put(R.id.tv_mode, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.view_language, 9);
        sViewsWithIds.put(R.id.iv_language, 10);
        sViewsWithIds.put(R.id.tv_language, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.view_volume, 13);
        sViewsWithIds.put(R.id.iv_volume, 14);
        sViewsWithIds.put(R.id.tv_volume, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.view_switch_wifi, 17);
        sViewsWithIds.put(R.id.iv_switch_wifi, 18);
        sViewsWithIds.put(R.id.tv_switch_wifi, 19);
        sViewsWithIds.put(R.id.line4, 20);
        sViewsWithIds.put(R.id.view_initialize, 21);
        sViewsWithIds.put(R.id.iv_initialize, 22);
        sViewsWithIds.put(R.id.tv_initialize, 23);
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
