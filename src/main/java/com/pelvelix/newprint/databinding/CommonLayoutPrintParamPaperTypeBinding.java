/*
 * Typed holder for the paper type panel, exposing its root ConstraintLayout and a drawable text
 * view. The inflate overloads and bind use R.layout.common_layout_print_param_paper_type with the
 * default binding component, and the subclass assigns both fields in the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import com.pelvelix.newprint.R;

public abstract class CommonLayoutPrintParamPaperTypeBinding extends ViewDataBinding {
  public final DrawableTextThemeView paperTypeText;

  /**
   * When built through create, this is the same view as the binding root, which lets the subclass
   * clear the root's tag through this field.
   */
  public final ConstraintLayout rootLayout;

  public CommonLayoutPrintParamPaperTypeBinding(DataBindingComponent _bindingComponent,
      View _root, ConstraintLayout rootLayout, DrawableTextThemeView paperTypeText) {
    // No observed fields: no data change schedules a rebind.
    super((Object) _bindingComponent,  _root, 0);
    this.rootLayout = rootLayout;
    this.paperTypeText = paperTypeText;
  }

  public static @NonNull CommonLayoutPrintParamPaperTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, not attached.
    return ViewDataBinding.<CommonLayoutPrintParamPaperTypeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_paper_type, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonLayoutPrintParamPaperTypeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_paper_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamPaperTypeBinding bind(@NonNull View view) {
    // Casts the binding the library returns for this layout id; the view should be that layout's
    // root.
    return (CommonLayoutPrintParamPaperTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_paper_type);
  }
}
