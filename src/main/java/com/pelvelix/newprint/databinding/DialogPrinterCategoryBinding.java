/*
 * Exposes the single list view of the dialog_printer_category layout through a typed field.
 * Callers get an instance by inflating the layout or by binding a view that is already inflated.
 * Overloads lacking a component look up DataBindingUtil's default and route to the overloads that
 * pass the layout id to ViewDataBinding.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;

public abstract class DialogPrinterCategoryBinding extends ViewDataBinding {
  public final RecyclerView rvList;

  protected DialogPrinterCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    // Stores the list reference after the base class has recorded the component, root and local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static DialogPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrinterCategoryBinding>inflateInternal(inflater, R.layout.dialog_printer_category, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form inflates with no parent, so the root view carries no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrinterCategoryBinding>inflateInternal(inflater, R.layout.dialog_printer_category, null, false, component);
  }

  public static DialogPrinterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrinterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class binding found for this view and layout id to this type.
    return (DialogPrinterCategoryBinding)bind(component, view, R.layout.dialog_printer_category);
  }
}
