package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that exposes no view fields, so views are reached through getRoot().
 */
public abstract class DialogPrintHistoryMoreBinding extends ViewDataBinding {
  public DialogPrintHistoryMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The view must be the root of the layout id used here. All three factories pass the same id and
   * must stay in step.
   */
  public static DialogPrintHistoryMoreBinding bind(@NonNull View view) {
    return (DialogPrintHistoryMoreBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131493132);
  }

  @NonNull
  public static DialogPrintHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogPrintHistoryMoreBinding)inflateInternal(inflater, 2131493132, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrintHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogPrintHistoryMoreBinding)inflateInternal(inflater, 2131493132, null, false, DataBindingUtil.getDefaultComponent());
  }
}
