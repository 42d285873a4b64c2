/*
 * Concrete binding for the speed parameter layout, with the same structure as the print-mode
 * binding. create maps the root and one styled text view, hands the view to the base, clears the
 * root's tag, registers itself on the root and triggers the first rebind. The dirty-flag methods
 * share mDirtyFlags under the instance lock, and executeBindings just clears it.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.themeview.StyleTextThemeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutPrintParamSpeedBindingImpl extends CommonLayoutPrintParamSpeedBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is this id and slot 0 is the root, giving the array size of 2 used in create.
        sViewsWithIds.put(R.id.style_text_view, 1);
    }

    public CommonLayoutPrintParamSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
            StyleTextThemeView styleTextView) {
        super(bindingComponent, root, styleTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending. This single bit is all invalidateAll needs.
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
        // Returns true for every id, because no variable field exists to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Takes the values -1L in create, 0x1L after invalidateAll and 0 after executeBindings.
     * hasPendingBindings is true for both non-zero values.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/common_layout_print_param_speed root
     * whose tag the mapper has checked.
     */
    public static CommonLayoutPrintParamSpeedBindingImpl create(DataBindingComponent component, View view) {
        // 2 = root + one entry from sViewsWithIds.
        Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
            CommonLayoutPrintParamSpeedBindingImpl.sViewsWithIds);
        StyleTextThemeView view1 = (StyleTextThemeView) os[1];
        CommonLayoutPrintParamSpeedBindingImpl impl = new CommonLayoutPrintParamSpeedBindingImpl(component,
            view, view1);
        // All bits are set before setup. The root's tag is then cleared, and setRootTag links this
        // binding to the root.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Narrows the flags to 0x1L and schedules the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
