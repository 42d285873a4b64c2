/*
 * A layout_print_category binding that holds no variables. Its only work is to set the value text
 * as selected on the rebind after creation or after invalidateAll. create maps twelve view slots,
 * passes them to the constructor, clears binding tags, records the binding on the root and
 * invalidates it. dirtyFlags, guarded by the object's lock, records whether that rebind is still
 * pending.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.home.view.BatteryView;
import com.dorvivia.common.view.DrawableTextView;
import androidx.databinding.ViewDataBinding;

public class LayoutPrintCategoryBindingImpl extends LayoutPrintCategoryBinding
{

    // region Fields

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * A non-zero value means a rebind is still owed, and bit 0x1 is the only bit executeBindings
     * reads.
     */
    public long dirtyFlags;

    // view id -> binding index
    static
    {
        viewIdIndexMap.put(R.id.cl_device, 2);
        viewIdIndexMap.put(R.id.iv_icon, 3);
        viewIdIndexMap.put(R.id.tv_device_status_text, 4);
        viewIdIndexMap.put(R.id.tv_wifi_status_text, 5);
        viewIdIndexMap.put(R.id.tv_device_paper, 6);
        viewIdIndexMap.put(R.id.iv_guide, 7);
        viewIdIndexMap.put(R.id.clayout_status, 8);
        viewIdIndexMap.put(R.id.tv_device, 9);
        viewIdIndexMap.put(R.id.v_battery, 10);
        viewIdIndexMap.put(R.id.tv_device_status, 11);
    }

    // endregion

    // region Constructor

    public LayoutPrintCategoryBindingImpl(DataBindingComponent component, View view, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
            ImageView leftIcon, ImageView rightIcon, DrawableTextView titleView,
            DrawableTextView subtitleView, DrawableTextView hintView,
            TextView valueText, DrawableTextView actionView,
            BatteryView batteryView)
    {
        super(component, view, rootLayout, contentLayout, footerLayout, leftIcon, rightIcon, titleView, subtitleView, hintView, valueText, actionView, batteryView);
    }

    // endregion

    // region Overrides - DataBinding

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirty;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so an invalidate that arrives during this pass is
            // kept for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // The selected state is what lets a marquee-ellipsized TextView scroll, and it is set once
        // per invalidate.
        if ((dirty & 0x1L) != 0)
        {valueText.setSelected(true);}
    }

    /**
     * Reports every id as handled and ignores the value. No variable feeds executeBindings.
     */
    @Override
    public final boolean setVariable(int activityId, Object object)
    {return true;}

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            { return true; }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        { dirtyFlags = 0x1L; }
        requestRebind();
    }

    // endregion

    /**
     * Builds the binding for an inflated layout/layout_print_category root
     * whose tag the mapper has checked.
     */
    public static LayoutPrintCategoryBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
            LayoutPrintCategoryBindingImpl.viewIdIndexMap);
        // Slot 0, the root, becomes contentLayout and slot 2 (cl_device) becomes rootLayout. Slot
        // 8 is the footer, 7 and 3 are the left and right icons, 6, 11, 4 and 5 are the title,
        // subtitle, hint and action texts, 1 is valueText and 10 is the battery view.
        LayoutPrintCategoryBindingImpl binding = new LayoutPrintCategoryBindingImpl(component, view,
            (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[8],
            (ImageView) bindings[7], (ImageView) bindings[3], (DrawableTextView) bindings[6],
            (DrawableTextView) bindings[11], (DrawableTextView) bindings[4], (TextView) bindings[1],
            (DrawableTextView) bindings[5], (BatteryView) bindings[10]);
        // Starts fully dirty. invalidateAll below narrows the value to 0x1.
        binding.dirtyFlags = -1L;
        // Clears the binding tags on the cl_device view and the value text now that mapping is
        // done.
        binding.rootLayout.setTag(null);
        binding.valueText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
