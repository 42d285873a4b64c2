/*
 * Creates and drives the concrete binding for the Wi-Fi print history layout. create maps the
 * inflated tree into ten slots through sViewsWithIds, casts them and passes eight views to the
 * constructor. The dirty-flag methods then run the invalidate, rebind and clear cycle without
 * writing any view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityWifiPrintHistoryBindingImpl extends ActivityWifiPrintHistoryBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids map to slots 1 through 9. With the root at slot 0, this gives the 10 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.cl_bottom, 7);
        sViewsWithIds.put(R.id.tv_all, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }

    public ActivityWifiPrintHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            View backgroundView, ConstraintLayout contentLayout, ImageView backImage, ImageView shareImage,
            SmartRefreshLayout refreshLayout, RecyclerView historyList, DrawableTextView clearButton,
            TextView emptyText) {
        super(bindingComponent, root, backgroundView, contentLayout, backImage, shareImage, refreshLayout,
                historyList, clearButton, emptyText);
    }

    /**
     * Nonzero means a rebind is pending. Once the binding is shared, access is guarded by
     * synchronized(this).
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
        // Every variable id is accepted and ignored.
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
            // Resets the flags without touching any view.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/activity_wifi_print_history root
     * whose tag the mapper has checked.
     */
    public static ActivityWifiPrintHistoryBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityWifiPrintHistoryBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
            ActivityWifiPrintHistoryBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        // The cast requires R.id.refresh_layout to be a SmartRefreshLayout; any other class there
        // throws ClassCastException.
        SmartRefreshLayout refreshLayout5 = (SmartRefreshLayout) bindings[5];
        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
        DrawableTextView drawableTextView8 = (DrawableTextView) bindings[8];
        TextView textView9 = (TextView) bindings[9];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // Slots decide the fields. contentLayout gets slot 7 (R.id.cl_bottom), shareImage slot 4
        // (R.id.iv_setting), clearButton slot 8 (R.id.tv_all) and emptyText slot 9
        // (R.id.tv_delete).
        ActivityWifiPrintHistoryBindingImpl impl = new ActivityWifiPrintHistoryBindingImpl(component, view,
            view1, constraintLayout7, imageView2, imageView4, refreshLayout5, recyclerView6, drawableTextView8,
            textView9);
        // -1 marks every bit dirty. invalidateAll then narrows it to 1 and schedules the rebind.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root tag was just cleared, which requires a ConstraintLayout root. Now the root
        // carries this binding, so lookups on it return this instance.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
