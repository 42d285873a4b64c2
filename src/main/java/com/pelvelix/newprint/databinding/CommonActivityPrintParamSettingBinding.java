/*
 * Exposes four views of the print parameter settings screen as public final fields, among them a
 * PrintParamAttributeView and a DrawableTextThemeView, and offers inflate and bind entry points
 * for R.layout.common_activity_print_param_setting. The data-binding runtime builds the concrete
 * binding from that layout id, and the constructor fills the fields once.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.newparam.PrintParamAttributeView;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;

public abstract class CommonActivityPrintParamSettingBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final PrintParamAttributeView paramAttributeView;

  @NonNull
  public final DrawableTextThemeView themeTextView;

  /**
   * The fields are assigned in argument order. backImage could be passed as backgroundView because
   * ImageView is a View, but the last two parameters have distinct types, so swaps involving them
   * fail to compile.
   */
  public CommonActivityPrintParamSettingBinding(DataBindingComponent _bindingComponent, View _root,
      View backgroundView, ImageView backImage,
      PrintParamAttributeView paramAttributeView, DrawableTextThemeView themeTextView) {
    // Registers no observable local fields.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.backImage = backImage;
    this.paramAttributeView = paramAttributeView;
    this.themeTextView = themeTextView;
  }

  @NonNull
  public static CommonActivityPrintParamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and without attaching.
    return ViewDataBinding.<CommonActivityPrintParamSettingBinding>inflateInternal(inflater, R.layout.common_activity_print_param_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityPrintParamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonActivityPrintParamSettingBinding>inflateInternal(inflater, R.layout.common_activity_print_param_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityPrintParamSettingBinding bind(@NonNull View view) {
    return (CommonActivityPrintParamSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_activity_print_param_setting);
  }
}
