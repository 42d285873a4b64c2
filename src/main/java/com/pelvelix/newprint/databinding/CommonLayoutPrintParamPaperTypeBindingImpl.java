/*
 * Concrete binding for the paper type panel, built through the static create factory rather than a
 * mapping constructor. create maps the inflated tree into three slots by id and builds the
 * instance from the root and slot 1. It then clears the root's layout tag, registers the binding
 * on the root and requests the first rebind, in that order. The dirty flag only records a
 * requested rebind, since there are no variables or observed fields.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutPrintParamPaperTypeBindingImpl extends CommonLayoutPrintParamPaperTypeBinding {

    // view ids mapped to their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root sits at 0 and these two ids at 1 and 2, matching the size 3 passed to
        // mapBindings in create.
        sViewsWithIds.put(R.id.tv_value, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
    }

    public CommonLayoutPrintParamPaperTypeBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, DrawableTextThemeView paperTypeText) {
        // Does no mapping, tagging or invalidation; create does those after construction.
        super(bindingComponent, root, rootLayout, paperTypeText);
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
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/common_layout_print_param_paper_type root
     * whose tag the mapper has checked.
     */
    public static CommonLayoutPrintParamPaperTypeBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 3, null,
            CommonLayoutPrintParamPaperTypeBindingImpl.sViewsWithIds);
        // Slot 0 is the inflated root, which becomes rootLayout.
        ConstraintLayout layout = (ConstraintLayout) os[0];
        ImageView view1 = (ImageView) os[2];
        DrawableTextThemeView view2 = (DrawableTextThemeView) os[1];
        CommonLayoutPrintParamPaperTypeBindingImpl impl = new CommonLayoutPrintParamPaperTypeBindingImpl(component,
            view, layout, view2);
        // invalidateAll just below replaces this with 0x1.
        impl.mDirtyFlags = -1L;
        // Clears the layout tag the mapper checked, before the next line makes this binding the
        // root's tag.
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
