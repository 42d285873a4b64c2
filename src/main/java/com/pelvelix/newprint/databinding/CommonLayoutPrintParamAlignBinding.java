/*
 * Abstract binding for the common_layout_print_param_align layout. It holds three
 * DrawableCheckThemeView fields that are final and set only by the constructor, so a subclass must
 * supply all three views when it calls super. The static inflate and bind helpers each use the
 * default DataBindingComponent.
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

import com.dorvivia.common.view.themeview.DrawableCheckThemeView;
import com.pelvelix.newprint.R;

public abstract class CommonLayoutPrintParamAlignBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCheckThemeView firstCheck;

  @NonNull
  public final DrawableCheckThemeView secondCheck;

  @NonNull
  public final DrawableCheckThemeView thirdCheck;

  public CommonLayoutPrintParamAlignBinding(DataBindingComponent _bindingComponent, View _root,
      DrawableCheckThemeView firstCheck, DrawableCheckThemeView secondCheck,
      DrawableCheckThemeView thirdCheck) {
    // The Object cast selects the overload that takes the component as Object. Zero observable
    // fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.firstCheck = firstCheck;
    this.secondCheck = secondCheck;
    this.thirdCheck = thirdCheck;
  }

  @NonNull
  public static CommonLayoutPrintParamAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters but the view is not added
    // to it.
    return ViewDataBinding.<CommonLayoutPrintParamAlignBinding>inflateInternal(inflater, R.layout.common_layout_print_param_align, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<CommonLayoutPrintParamAlignBinding>inflateInternal(inflater, R.layout.common_layout_print_param_align, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamAlignBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated align layout.
    return (CommonLayoutPrintParamAlignBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_align);
  }
}
