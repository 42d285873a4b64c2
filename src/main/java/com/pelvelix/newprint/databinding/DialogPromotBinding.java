/*
 * Abstract binding type for the dialog_promot layout. It exposes no view fields, only the
 * constructor a concrete subclass calls and three factory methods. Each factory passes the default
 * DataBindingComponent and the layout id, and the library returns the concrete binding registered
 * for that layout.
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

public abstract class DialogPromotBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through unchanged; it sets how many observable slots the base class
   * keeps.
   */
  public DialogPromotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPromotBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogPromotBinding>inflateInternal(inflater, R.layout.dialog_promot, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPromotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPromotBinding>inflateInternal(inflater, R.layout.dialog_promot, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static DialogPromotBinding bind(@NonNull View view) {
    // view must be the root of a dialog_promot inflation, because the library chooses the binding
    // class from the root's layout tag.
    return (DialogPromotBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_promot);
  }
}
