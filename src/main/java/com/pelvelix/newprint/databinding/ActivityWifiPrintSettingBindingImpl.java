/*
 * Creates and drives the concrete binding for the Wi-Fi print settings layout. create maps the
 * tree into 24 slots using sViewsWithIds, casts every slot and passes thirteen views to the
 * constructor in positional order. The remaining methods keep only a dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under synchronized(this).
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityWifiPrintSettingBindingImpl extends ActivityWifiPrintSettingBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 23 in groups of container, icon and label, with a line id between
        // groups. Slot 0 is the root, which gives the 24 slots requested in create.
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
     * Holds the pending-work bits; zero means nothing is left to bind.
     */
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and the value and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever handled.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_wifi_print_setting root
     * whose tag the mapper has checked.
     */
    public static ActivityWifiPrintSettingBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityWifiPrintSettingBindingImpl.sViewsWithIds;
        // mapBindings returns 24 slots. A listed id that is absent from the tree leaves its slot
        // null, and the constructor then stores that null.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 24, null,
            ActivityWifiPrintSettingBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView22 = (ImageView) bindings[22];
        ImageView imageView10 = (ImageView) bindings[10];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView18 = (ImageView) bindings[18];
        ImageView imageView14 = (ImageView) bindings[14];
        View view8 = (View) bindings[8];
        View view12 = (View) bindings[12];
        View view16 = (View) bindings[16];
        View view20 = (View) bindings[20];
        // These casts need each label id to inflate as a StyleTextView or subclass, or create
        // throws ClassCastException.
        StyleTextView styleTextView23 = (StyleTextView) bindings[23];
        StyleTextView styleTextView11 = (StyleTextView) bindings[11];
        StyleTextView styleTextView7 = (StyleTextView) bindings[7];
        StyleTextView styleTextView19 = (StyleTextView) bindings[19];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        StyleTextView styleTextView15 = (StyleTextView) bindings[15];
        View view21 = (View) bindings[21];
        View view9 = (View) bindings[9];
        View view5 = (View) bindings[5];
        View view17 = (View) bindings[17];
        View view13 = (View) bindings[13];
        // Fields follow slots, not names. wifiItemView gets slot 5 (R.id.view_mode), paperItemView
        // slot 16 (R.id.line3), valueText slot 7 (R.id.tv_mode), dividerOne slot 21
        // (R.id.view_initialize) and dividerFour slot 17 (R.id.view_switch_wifi).
        ActivityWifiPrintSettingBindingImpl impl = new ActivityWifiPrintSettingBindingImpl(component, view,
            view1, imageView2, view5, view9, view16, view13, styleTextView3, styleTextView7, view21, view8,
            view12, view17, view20);
        // Sets all bits before the tags are fixed. invalidateAll replaces this with 1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag has been cleared, which requires a ConstraintLayout root. The root
        // is then tagged with this binding so later lookups return it.
        impl.setRootTag(view);
        // Schedules the first rebind, so hasPendingBindings stays true until executeBindings runs.
        impl.invalidateAll();
        return impl;
    }
}
