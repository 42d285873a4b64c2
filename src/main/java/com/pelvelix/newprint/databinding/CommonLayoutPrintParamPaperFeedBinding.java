/*
 * Typed holder for the paper feed panel, exposing one AddSubNumberView counter. Either inflate
 * overload inflates R.layout.common_layout_print_param_paper_feed with the default binding
 * component; bind wraps a view already inflated from that layout.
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

public abstract class CommonLayoutPrintParamPaperFeedBinding extends ViewDataBinding {
  public final AddSubNumberView paperFeedCounter;

  public CommonLayoutPrintParamPaperFeedBinding(DataBindingComponent _bindingComponent,
      View _root, AddSubNumberView paperFeedCounter) {
    // No observed local fields are registered, so this binding never rebinds because of a data
    // change.
    super((Object) _bindingComponent,  _root, 0);
    this.paperFeedCounter = paperFeedCounter;
  }

  public static @NonNull CommonLayoutPrintParamPaperFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null and the root is not attached, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<CommonLayoutPrintParamPaperFeedBinding>inflateInternal(inflater, R.layout.common_layout_print_param_paper_feed, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutPrintParamPaperFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonLayoutPrintParamPaperFeedBinding>inflateInternal(inflater, R.layout.common_layout_print_param_paper_feed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutPrintParamPaperFeedBinding bind(@NonNull View view) {
    // Looks up the binding with this layout id and casts it, so the view should come from that
    // same layout.
    return (CommonLayoutPrintParamPaperFeedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_paper_feed);
  }
}
