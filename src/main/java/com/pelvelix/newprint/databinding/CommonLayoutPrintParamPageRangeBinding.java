/*
 * Typed holder for the page range panel, exposing a single styled text view. Both inflate
 * overloads inflate R.layout.common_layout_print_param_page_range with the default binding
 * component, and bind attaches to a view already inflated from that layout.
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

public abstract class CommonLayoutPrintParamPageRangeBinding extends ViewDataBinding {
  public final StyleTextThemeView pageRangeText;

  public CommonLayoutPrintParamPageRangeBinding(DataBindingComponent _bindingComponent,
      View _root, StyleTextThemeView pageRangeText) {
    // Zero observed local fields, so no data change can trigger a rebind.
    super((Object) _bindingComponent,  _root, 0);
    this.pageRangeText = pageRangeText;
  }

  public static @NonNull CommonLayoutPrintParamPageRangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no parent layout params.
    return ViewDataBinding.<CommonLayoutPrintParamPageRangeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_page_range, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamPageRangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean                 attachToRoot) {
    // With attachToRoot true, the inflated root is added to root, and the binding still refers to
    // the inflated layout's views.
    return ViewDataBinding.<CommonLayoutPrintParamPageRangeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_page_range, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamPageRangeBinding bind(@NonNull View view) {
    return (CommonLayoutPrintParamPageRangeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_page_range);
  }
}
