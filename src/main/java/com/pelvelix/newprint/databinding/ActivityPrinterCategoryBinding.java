/*
 * Gives typed access to the printer category screen's title background, back arrow, list and
 * title, all taken from activity_printer_category. Instances come only from the static inflate or
 * bind methods. These pass this layout id to ViewDataBinding with either a caller-given component
 * or DataBindingUtil's default one.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;

public abstract class ActivityPrinterCategoryBinding extends ViewDataBinding {
  public final View bgTitle;

  public final ImageView ivBack;

  public final RecyclerView rvList;

  public final StyleTextView tvTitle;

  protected ActivityPrinterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTitle, ImageView ivBack, RecyclerView rvList, StyleTextView tvTitle) {
    // All four view references are fixed at construction; the base constructor receives the
    // component, root view and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect; with a root and true, the new
    // view becomes a child of root.
    return ViewDataBinding.<ActivityPrinterCategoryBinding>inflateInternal(inflater, R.layout.activity_printer_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller decides where the returned binding's root view is placed.
    return ViewDataBinding.<ActivityPrinterCategoryBinding>inflateInternal(inflater, R.layout.activity_printer_category, null, false, component);
  }

  public static ActivityPrinterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrinterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_printer_category instead of inflating a new one.
    return (ActivityPrinterCategoryBinding)bind(component, view, R.layout.activity_printer_category);
  }
}
