/*
 * Abstract binding for the speed parameter layout. It keeps one final reference to a styled text
 * view and offers typed inflate and bind factories. The constructor tells ViewDataBinding that 0
 * local fields are observed. Every factory resolves R.layout.common_layout_print_param_speed
 * through the default DataBindingComponent.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.themeview.StyleTextThemeView;

public abstract class CommonLayoutPrintParamSpeedBinding extends ViewDataBinding {

    public CommonLayoutPrintParamSpeedBinding(DataBindingComponent _bindingComponent, View _root
        , StyleTextThemeView styleTextView
            ) {
        // Casting the component to Object picks the non-deprecated ViewDataBinding constructor.
        super((Object) _bindingComponent, _root, 0);
        this.styleTextView = styleTextView;
    }

    /**
     * Assigned once by the constructor. The concrete binding fills it from the mapped slot for
     * R.id.style_text_view.
     */
    public final StyleTextThemeView styleTextView;


    @NonNull
    public static CommonLayoutPrintParamSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params when non-null, and attachToRoot controls whether the new
        // view is added to it.
        return (CommonLayoutPrintParamSpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_speed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutPrintParamSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent. The root's layout_* attributes take effect only once
        // the caller adds it to a container.
        return (CommonLayoutPrintParamSpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_speed, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLayoutPrintParamSpeedBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout.
        return (CommonLayoutPrintParamSpeedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_speed);
    }

}
