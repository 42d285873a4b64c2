/*
 * Abstract binding for the common_layout_print_param_left_offset layout. It has one final
 * AddSubNumberView field, leftOffsetInput, plus static inflate and bind helpers built on
 * ViewDataBinding and the default DataBindingComponent.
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

public abstract class CommonLayoutPrintParamLeftOffsetBinding extends ViewDataBinding {
  @NonNull
  public final AddSubNumberView leftOffsetInput;

  public CommonLayoutPrintParamLeftOffsetBinding(DataBindingComponent _bindingComponent, View _root,
      AddSubNumberView leftOffsetInput) {
    // The Object cast selects the base overload that takes the component as Object. Zero means no
    // observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.leftOffsetInput = leftOffsetInput;
  }

  @NonNull
  public static CommonLayoutPrintParamLeftOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<CommonLayoutPrintParamLeftOffsetBinding>inflateInternal(inflater, R.layout.common_layout_print_param_left_offset, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamLeftOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the view is detached.
    return ViewDataBinding.<CommonLayoutPrintParamLeftOffsetBinding>inflateInternal(inflater, R.layout.common_layout_print_param_left_offset, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamLeftOffsetBinding bind(@NonNull View view) {
    // Casts the library's lookup by layout id, so the view must be the root of an inflated
    // left-offset layout.
    return (CommonLayoutPrintParamLeftOffsetBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_left_offset);
  }
}
