/*
 * Abstract binding for the common_layout_print_param_attribute layout. It exposes four parameter
 * views, for density, paper size, paper type and speed, as final fields fixed at construction. The
 * static helpers inflate the layout, with or without a parent, or bind an existing root, each
 * through ViewDataBinding and the default DataBindingComponent.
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
import com.pelvelix.newprint.print.newparam.item.DensityParamView;
import com.pelvelix.newprint.print.newparam.item.PaperSizeParamView;
import com.pelvelix.newprint.print.newparam.item.PaperTypeParamView;
import com.pelvelix.newprint.print.newparam.item.SpeedParamView;

public abstract class CommonLayoutPrintParamAttributeBinding extends ViewDataBinding {
  @NonNull
  public final DensityParamView density;

  @NonNull
  public final PaperSizeParamView paperSize;

  @NonNull
  public final PaperTypeParamView paperType;

  @NonNull
  public final SpeedParamView speed;

  public CommonLayoutPrintParamAttributeBinding(DataBindingComponent _bindingComponent, View _root,
      DensityParamView density, PaperSizeParamView paperSize, PaperTypeParamView paperType,
      SpeedParamView speed) {
    // The Object cast selects the base overload that takes the component as Object. Zero means no
    // observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.density = density;
    this.paperSize = paperSize;
    this.paperType = paperType;
    this.speed = speed;
  }

  @NonNull
  public static CommonLayoutPrintParamAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only provides layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<CommonLayoutPrintParamAttributeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_attribute, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<CommonLayoutPrintParamAttributeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_attribute, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamAttributeBinding bind(@NonNull View view) {
    // Casts the result of the library lookup by layout id, so the view must be the root of an
    // inflated attribute layout.
    return (CommonLayoutPrintParamAttributeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_attribute);
  }
}
