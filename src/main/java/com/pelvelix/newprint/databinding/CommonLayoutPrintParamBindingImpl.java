/*
 * Concrete binding for common_layout_print_param. The public constructor maps the root
 * LinearLayout and twelve id'd parameter views into a thirteen-slot array. The private constructor
 * casts each slot to its view type and passes them in the base constructor's order. It then clears
 * the root tag, registers the binding on the root and queues a first rebind. mDirtyFlags, guarded
 * by this, is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.print.newparam.item.AlignParamView;
import com.pelvelix.newprint.print.newparam.item.DensityParamView;
import com.pelvelix.newprint.print.newparam.item.LeftOffsetParamView;
import com.pelvelix.newprint.print.newparam.item.PageLayoutParamView;
import com.pelvelix.newprint.print.newparam.item.PaperFeedParamView;
import com.pelvelix.newprint.print.newparam.item.PrintCountParamView;
import com.pelvelix.newprint.print.newparam.item.PrintModeParamView;
import com.pelvelix.newprint.print.newparam.item.PrintRangeParamView;
import com.pelvelix.newprint.print.newparam.item.RotateParamView;
import com.pelvelix.newprint.print.newparam.item.SettingParamView;
import com.pelvelix.newprint.print.newparam.item.SpeedParamView;
import com.pelvelix.newprint.print.newparam.item.TopOffsetParamView;

public class CommonLayoutPrintParamBindingImpl extends CommonLayoutPrintParamBinding  {

    /**
     * Each id gets the slot that the private constructor reads. For example, param_align is 12 and
     * param_setting is 1, so bindings[12] is cast to AlignParamView and bindings[1] to
     * SettingParamView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.param_setting, 1);
        sViewsWithIds.put(R.id.param_print_mode, 2);
        sViewsWithIds.put(R.id.param_density, 3);
        sViewsWithIds.put(R.id.param_speed, 4);
        sViewsWithIds.put(R.id.param_print_range, 5);
        sViewsWithIds.put(R.id.param_page_layout, 6);
        sViewsWithIds.put(R.id.param_paper_feed, 7);
        sViewsWithIds.put(R.id.param_top_offset, 8);
        sViewsWithIds.put(R.id.param_left_offset, 9);
        sViewsWithIds.put(R.id.param_count, 10);
        sViewsWithIds.put(R.id.param_rotate, 11);
        sViewsWithIds.put(R.id.param_align, 12);
    }

    /**
     * Starts at -1; construction then ends with invalidateAll setting it to 1.
     */
    public long mDirtyFlags = -1L;

    public CommonLayoutPrintParamBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Thirteen slots: the root at 0 plus twelve ids. Adding an id here needs a larger count
        // and a new slot number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so each cast must name
        // the slot of its own id.
        super(bindingComponent, root
            , (AlignParamView) bindings[12]
            , (PrintCountParamView) bindings[10]
            , (DensityParamView) bindings[3]
            , (LeftOffsetParamView) bindings[9]
            , (PageLayoutParamView) bindings[6]
            , (PaperFeedParamView) bindings[7]
            , (PrintModeParamView) bindings[2]
            , (PrintRangeParamView) bindings[5]
            , (RotateParamView) bindings[11]
            , (SettingParamView) bindings[1]
            , (SpeedParamView) bindings[4]
            , (TopOffsetParamView) bindings[8]
            );

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes last, so the rebind is queued only after the binding is attached to its root.
        invalidateAll();
    }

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
    public final boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
