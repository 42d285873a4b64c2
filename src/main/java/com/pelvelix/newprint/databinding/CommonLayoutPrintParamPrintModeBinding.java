/*
 * Typed holder for the print mode panel, exposing one styled text view. Both inflate overloads
 * inflate R.layout.common_layout_print_param_print_mode with the default binding component, and
 * bind wraps a view already inflated from that layout.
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

public abstract class CommonLayoutPrintParamPrintModeBinding extends ViewDataBinding {
  public final StyleTextThemeView printModeText;

  public CommonLayoutPrintParamPrintModeBinding(DataBindingComponent _bindingComponent,
      View _root, StyleTextThemeView printModeText) {
    // Zero observed local fields, so no data change schedules a rebind.
    super((Object) _bindingComponent,  _root, 0);
    this.printModeText = printModeText;
  }

  public static @NonNull CommonLayoutPrintParamPrintModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns the binding with its root detached: null parent, attachToRoot false.
    return ViewDataBinding.<CommonLayoutPrintParamPrintModeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_print_mode, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamPrintModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect with a non-null root.
    return ViewDataBinding.<CommonLayoutPrintParamPrintModeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_print_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamPrintModeBinding bind(@NonNull View view) {
    // The view should be that layout's root; the library's result is cast to this type.
    return (CommonLayoutPrintParamPrintModeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_print_mode);
  }
}
