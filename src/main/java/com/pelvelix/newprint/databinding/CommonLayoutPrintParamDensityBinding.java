/*
 * Abstract binding for the common_layout_print_param_density layout. It has a single final
 * StyleTextThemeView field, densityText, plus static inflate and bind helpers that go through
 * ViewDataBinding with the default DataBindingComponent.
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

import com.dorvivia.common.view.themeview.StyleTextThemeView;
import com.pelvelix.newprint.R;

public abstract class CommonLayoutPrintParamDensityBinding extends ViewDataBinding {
  @NonNull
  public final StyleTextThemeView densityText;

  public CommonLayoutPrintParamDensityBinding(DataBindingComponent _bindingComponent, View _root,
      StyleTextThemeView densityText) {
    // The Object cast selects the base overload that takes the component as Object. Zero means no
    // observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.densityText = densityText;
  }

  @NonNull
  public static CommonLayoutPrintParamDensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<CommonLayoutPrintParamDensityBinding>inflateInternal(inflater, R.layout.common_layout_print_param_density, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamDensityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the view is detached.
    return ViewDataBinding.<CommonLayoutPrintParamDensityBinding>inflateInternal(inflater, R.layout.common_layout_print_param_density, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamDensityBinding bind(@NonNull View view) {
    // Casts the library's lookup by layout id, so the view must be the root of an inflated density
    // layout.
    return (CommonLayoutPrintParamDensityBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_density);
  }
}
