/*
 * Typed holder for the print count panel, exposing one AddSubNumberView stepper. The inflate
 * overloads inflate R.layout.common_layout_print_param_print_count with the default binding
 * component, and bind wraps a view already inflated from that layout.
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
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;

public abstract class CommonLayoutPrintParamPrintCountBinding extends ViewDataBinding {
  public final AddSubNumberView printCountAddSub;

  public CommonLayoutPrintParamPrintCountBinding(DataBindingComponent _bindingComponent,
      View _root, AddSubNumberView printCountAddSub) {
    // No local fields are observed, so no data change schedules a rebind.
    super((Object) _bindingComponent,  _root, 0);
    this.printCountAddSub = printCountAddSub;
  }

  public static @NonNull CommonLayoutPrintParamPrintCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the caller places the root.
    return ViewDataBinding.<CommonLayoutPrintParamPrintCountBinding>inflateInternal(inflater, R.layout.common_layout_print_param_print_count, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamPrintCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<CommonLayoutPrintParamPrintCountBinding>inflateInternal(inflater, R.layout.common_layout_print_param_print_count, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamPrintCountBinding bind(@NonNull View view) {
    // Casts the library's binding for this layout id.
    return (CommonLayoutPrintParamPrintCountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_print_count);
  }
}
