/*
 * Creates and drives the concrete binding for the print parameter settings layout. create collects
 * six slots with mapBindings, hands four views to the constructor, tags the root and requests the
 * first rebind. After that, the dirty flag only records whether that rebind has run, because
 * executeBindings writes no view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.print.newparam.PrintParamAttributeView;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class CommonActivityPrintParamSettingBindingImpl extends CommonActivityPrintParamSettingBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids in slots 1 to 5, plus the root in slot 0, make the six slots requested in
        // create.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.param_attribute, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }

    public CommonActivityPrintParamSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            View backgroundView, ImageView backImage, PrintParamAttributeView paramAttributeView,
            DrawableTextThemeView themeTextView) {
        super(bindingComponent, root, backgroundView, backImage, paramAttributeView, themeTextView);
    }

    /**
     * Nonzero while a rebind is pending.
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
        // Accepts every id and stores nothing.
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
            // Clears the flag only.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for an inflated layout/common_activity_print_param_setting root
     * whose tag the mapper has checked.
     */
    public static CommonActivityPrintParamSettingBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = CommonActivityPrintParamSettingBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            CommonActivityPrintParamSettingBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        // Requires R.id.param_attribute to inflate as a PrintParamAttributeView and R.id.tv_sure
        // as a DrawableTextThemeView, or the cast throws.
        PrintParamAttributeView attributeView4 = (PrintParamAttributeView) bindings[4];
        DrawableTextThemeView themeTextView5 = (DrawableTextThemeView) bindings[5];
        StyleTextView styleTextView3 = (StyleTextView) bindings[3];
        // themeTextView receives slot 5, the view with R.id.tv_sure, and paramAttributeView
        // receives slot 4.
        CommonActivityPrintParamSettingBindingImpl impl = new CommonActivityPrintParamSettingBindingImpl(component,
            view, view1, imageView2, attributeView4, themeTextView5);
        // -1 marks everything pending until invalidateAll sets it to 1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was just cleared, so the root must be a ConstraintLayout. Tagging
        // the root with this binding lets lookups on it return this instance.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
