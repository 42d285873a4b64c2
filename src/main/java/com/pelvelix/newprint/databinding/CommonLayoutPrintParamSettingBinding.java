/*
 * Abstract binding for the setting parameter layout. It holds two final view references that the
 * subclass constructor fills in, plus typed inflate and bind factories. The constructor gives
 * ViewDataBinding 0 local fields, so no observable fields are tracked. Every factory goes through
 * the default DataBindingComponent with R.layout.common_layout_print_param_setting.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;

public abstract class CommonLayoutPrintParamSettingBinding extends ViewDataBinding {

    public CommonLayoutPrintParamSettingBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout constraintLayout
        , DrawableTextThemeView drawableTextView
            ) {
        // The cast to Object selects the ViewDataBinding constructor that takes a generic
        // component. The 0 means no observed fields.
        super((Object) _bindingComponent, _root, 0);
        // Both references are assigned once here and never change, because the fields are final.
        this.constraintLayout = constraintLayout;
        this.drawableTextView = drawableTextView;
    }

    /**
     * The concrete binding fills this with the view from slot 0, which is the inflated root.
     */
    public final ConstraintLayout constraintLayout;
    public final DrawableTextThemeView drawableTextView;


    @NonNull
    public static CommonLayoutPrintParamSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot also adds the inflated view to
        // it.
        return (CommonLayoutPrintParamSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutPrintParamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add the returned root to a
        // container.
        return (CommonLayoutPrintParamSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLayoutPrintParamSettingBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout through the default component.
        return (CommonLayoutPrintParamSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_setting);
    }

}
