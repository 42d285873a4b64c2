/*
 * Typed holder for the paper size panel: an image check, an arrow text, two AddSubNumberView
 * steppers and two text views. The inflate overloads and bind all work with
 * R.layout.common_layout_print_param_paper_size and the default binding component. The concrete
 * subclass assigns every final field once, in the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.themeview.ArrowTextThemeView;
import com.dorvivia.common.view.themeview.ImageCheckThemeView;

public abstract class CommonLayoutPrintParamPaperSizeBinding extends ViewDataBinding {
  public final AddSubNumberView heightAddSub;

  public final ArrowTextThemeView sizeArrowText;

  public final ImageCheckThemeView sizeImageCheck;

  public final AddSubNumberView widthAddSub;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Parameter order differs from field declaration order. Subclasses pass the image check first,
   * then the width stepper, the height stepper, the arrow text and the two text views.
   */
  public CommonLayoutPrintParamPaperSizeBinding(DataBindingComponent _bindingComponent,
      View _root, ImageCheckThemeView sizeImageCheck, AddSubNumberView widthAddSub,
      AddSubNumberView heightAddSub, ArrowTextThemeView sizeArrowText, TextView firstText,
      TextView secondText) {
    // There are 0 local fields to observe, so no data change triggers a rebind.
    super((Object) _bindingComponent,  _root, 0);
    this.sizeImageCheck = sizeImageCheck;
    this.widthAddSub = widthAddSub;
    this.heightAddSub = heightAddSub;
    this.sizeArrowText = sizeArrowText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static @NonNull CommonLayoutPrintParamPaperSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: null parent, attachToRoot false.
    return ViewDataBinding.<CommonLayoutPrintParamPaperSizeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_paper_size, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonLayoutPrintParamPaperSizeBinding>inflateInternal(inflater, R.layout.common_layout_print_param_paper_size, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamPaperSizeBinding bind(@NonNull View view) {
    // Casts the library's binding for the view under this layout id.
    return (CommonLayoutPrintParamPaperSizeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_paper_size);
  }
}
