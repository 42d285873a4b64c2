/*
 * Typed bind and inflate entry points for R.layout.dialog_no_search_result. Each passes the layout
 * id and the default binding component to ViewDataBinding and casts the returned binding to this
 * type, which declares no view fields.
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

public abstract class DialogNoSearchResultBinding extends ViewDataBinding {
  public DialogNoSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogNoSearchResultBinding bind(@NonNull View view) {
    // Throws ClassCastException if the binding for the view is of another type.
    return (DialogNoSearchResultBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_no_search_result);
  }

  @NonNull
  public static DialogNoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root, if
    // given, only supplies layout parameters.
    return (DialogNoSearchResultBinding)inflateInternal(inflater, R.layout.dialog_no_search_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogNoSearchResultBinding)inflateInternal(inflater, R.layout.dialog_no_search_result, null, false, DataBindingUtil.getDefaultComponent());
  }
}
