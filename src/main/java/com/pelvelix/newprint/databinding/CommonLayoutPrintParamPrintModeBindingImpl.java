/*
 * Concrete binding for the print-mode parameter layout. create maps the inflated tree into an
 * array, passes the styled text view to the base constructor, clears the root's tag and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings all share mDirtyFlags
 * under the instance lock. executeBindings evaluates no expressions and only clears the flags, so
 * a rebind here just marks the binding clean.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.themeview.StyleTextThemeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutPrintParamPrintModeBindingImpl extends CommonLayoutPrintParamPrintModeBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the array slot mapBindings fills for this id. Slot 0 is the root, so
        // create asks for an array of 2.
        sViewsWithIds.put(R.id.style_text_view, 1);
    }

    public CommonLayoutPrintParamPrintModeBindingImpl(DataBindingComponent bindingComponent, View root,
            StyleTextThemeView styleTextView) {
        super(bindingComponent, root, styleTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every path that marks work pending goes through this single bit, so setting it
                // here makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the base class can schedule the rebind without holding this
        // binding's monitor.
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
        // Returns true for any id and stores nothing, because this class has no variable fields to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The whole state of this binding is the dirty flags, so resetting them is all a
            // rebind does.
            mDirtyFlags = 0;
        }
    }

    /**
     * Steps through three values: -1L right after construction, 0x1L after invalidateAll and 0
     * after executeBindings. hasPendingBindings is true for the first two values.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/common_layout_print_param_print_mode root
     * whose tag the mapper has checked.
     */
    public static CommonLayoutPrintParamPrintModeBindingImpl create(DataBindingComponent component, View view) {
        // The count 2 is one root plus one entry from sViewsWithIds.
        Object[] os = ViewDataBinding.mapBindings(component, view, 2, null,
            CommonLayoutPrintParamPrintModeBindingImpl.sViewsWithIds);
        // Slot 1 is the view whose id is R.id.style_text_view.
        StyleTextThemeView view1 = (StyleTextThemeView) os[1];
        CommonLayoutPrintParamPrintModeBindingImpl impl = new CommonLayoutPrintParamPrintModeBindingImpl(component,
            view, view1);
        // Marking all bits dirty before the tag work means the binding never looks clean during
        // setup. Next the root's tag is cleared, and setRootTag records this binding on the root
        // so it can be found from the view.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // The final call narrows the flags to 0x1L and asks for the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
