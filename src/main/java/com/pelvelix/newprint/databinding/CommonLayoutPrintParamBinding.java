/*
 * Abstract binding for the common_layout_print_param layout. It exposes twelve print parameter
 * views as final fields set once by the constructor, covering setting and print mode through
 * offsets, count, rotation and alignment. Callers reach a concrete instance through the static
 * inflate and bind helpers, each going through ViewDataBinding with the default
 * DataBindingComponent. A subclass must pass all twelve views in the constructor's parameter
 * order, which differs from the order of ids in the matching sViewsWithIds table.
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
import com.pelvelix.newprint.print.newparam.item.AlignParamView;
import com.pelvelix.newprint.print.newparam.item.DensityParamView;
import com.pelvelix.newprint.print.newparam.item.LeftOffsetParamView;
import com.pelvelix.newprint.print.newparam.item.PageLayoutParamView;
import com.pelvelix.newprint.print.newparam.item.PaperFeedParamView;
import com.pelvelix.newprint.print.newparam.item.PrintCountParamView;
import com.pelvelix.newprint.print.newparam.item.PrintModeParamView;
import com.pelvelix.newprint.print.newparam.item.PrintRangeParamView;
import com.pelvelix.newprint.print.newparam.item.RotateParamView;
import com.pelvelix.newprint.print.newparam.item.SettingParamView;
import com.pelvelix.newprint.print.newparam.item.SpeedParamView;
import com.pelvelix.newprint.print.newparam.item.TopOffsetParamView;

public abstract class CommonLayoutPrintParamBinding extends ViewDataBinding {
  @NonNull
  public final AlignParamView align;

  @NonNull
  public final PrintCountParamView printCount;

  @NonNull
  public final DensityParamView density;

  @NonNull
  public final LeftOffsetParamView leftOffset;

  @NonNull
  public final PageLayoutParamView pageLayout;

  @NonNull
  public final PaperFeedParamView paperFeed;

  @NonNull
  public final PrintModeParamView printMode;

  @NonNull
  public final PrintRangeParamView printRange;

  @NonNull
  public final RotateParamView rotate;

  @NonNull
  public final SettingParamView setting;

  @NonNull
  public final SpeedParamView speed;

  @NonNull
  public final TopOffsetParamView topOffset;

  /**
   * Each argument is stored in the field of the same name, so the twelve views are fixed for the
   * life of the binding.
   */
  public CommonLayoutPrintParamBinding(DataBindingComponent _bindingComponent, View _root,
      AlignParamView align, PrintCountParamView printCount, DensityParamView density,
      LeftOffsetParamView leftOffset, PageLayoutParamView pageLayout,
      PaperFeedParamView paperFeed, PrintModeParamView printMode, PrintRangeParamView printRange,
      RotateParamView rotate, SettingParamView setting, SpeedParamView speed,
      TopOffsetParamView topOffset) {
    // The Object cast selects the base overload that takes the component as Object. Zero means no
    // observable fields, so no field-change listeners are set up.
    super((Object) _bindingComponent, _root, 0);
    this.align = align;
    this.printCount = printCount;
    this.density = density;
    this.leftOffset = leftOffset;
    this.pageLayout = pageLayout;
    this.paperFeed = paperFeed;
    this.printMode = printMode;
    this.printRange = printRange;
    this.rotate = rotate;
    this.setting = setting;
    this.speed = speed;
    this.topOffset = topOffset;
  }

  @NonNull
  public static CommonLayoutPrintParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only provides layout parameters and the returned
    // binding's root is not added to it.
    return ViewDataBinding.<CommonLayoutPrintParamBinding>inflateInternal(inflater, R.layout.common_layout_print_param, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<CommonLayoutPrintParamBinding>inflateInternal(inflater, R.layout.common_layout_print_param, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamBinding bind(@NonNull View view) {
    // Looks the binding up by this layout id and casts it, so the view must be the root of an
    // inflated common_layout_print_param layout.
    return (CommonLayoutPrintParamBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param);
  }
}
