/*
 * Typed holder for the page layout parameter panel's views: a group, a seek bar and three check
 * views. Callers get an instance from either inflate overload, which inflates
 * R.layout.common_layout_print_param_page_layout with the default binding component, or from bind
 * on a view already inflated from that layout. The concrete subclass fills the final fields once,
 * in the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.themeview.AutoSeekBarThemeView;
import com.dorvivia.common.view.themeview.DrawableCheckThemeView;
import com.pelvelix.newprint.R;

public abstract class CommonLayoutPrintParamPageLayoutBinding extends ViewDataBinding {
  public final DrawableCheckThemeView firstCheck;

  public final Group group;

  public final DrawableCheckThemeView secondCheck;

  public final AutoSeekBarThemeView seekBar;

  public final DrawableCheckThemeView thirdCheck;

  public CommonLayoutPrintParamPageLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, Group group, AutoSeekBarThemeView seekBar, DrawableCheckThemeView firstCheck,
      DrawableCheckThemeView secondCheck, DrawableCheckThemeView thirdCheck) {
    // The final argument 0 means this binding observes no local fields, so no field change can
    // trigger a rebind.
    super((Object) _bindingComponent,  _root, 0);
    this.group = group;
    this.seekBar = seekBar;
    this.firstCheck = firstCheck;
    this.secondCheck = secondCheck;
    this.thirdCheck = thirdCheck;
  }

  public static @NonNull CommonLayoutPrintParamPageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<CommonLayoutPrintParamPageLayoutBinding>inflateInternal(inflater, R.layout.common_layout_print_param_page_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamPageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean                 attachToRoot) {
    return ViewDataBinding.<CommonLayoutPrintParamPageLayoutBinding>inflateInternal(inflater, R.layout.common_layout_print_param_page_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view inflated from this layout; the library's result is cast to this abstract
   * type.
   */
  public static CommonLayoutPrintParamPageLayoutBinding bind(@NonNull View view) {
    return (CommonLayoutPrintParamPageLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_page_layout);
  }
}
