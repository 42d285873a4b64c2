/*
 * Typed bind and inflate entry points for R.layout.dialog_print_history_more. Each passes the
 * layout id and the default binding component to ViewDataBinding and casts the returned binding to
 * this type. The type has no view fields, so callers reach views through the root.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class DialogPrintHistoryMoreBinding extends ViewDataBinding {
  public DialogPrintHistoryMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogPrintHistoryMoreBinding bind(@NonNull View view) {
    // Throws ClassCastException if the binding for the view is not of this type.
    return (DialogPrintHistoryMoreBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_print_history_more);
  }

  @NonNull
  public static DialogPrintHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogPrintHistoryMoreBinding)inflateInternal(inflater, R.layout.dialog_print_history_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrintHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return (DialogPrintHistoryMoreBinding)inflateInternal(inflater, R.layout.dialog_print_history_more, null, false, DataBindingUtil.getDefaultComponent());
  }
}
