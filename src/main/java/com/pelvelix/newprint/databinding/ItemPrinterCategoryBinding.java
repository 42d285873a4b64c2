/*
 * Holds the content container, icon and two text views of one item_printer_category row. An
 * instance comes from inflate, which creates a new view tree from that layout, or from bind, which
 * wraps an existing one. Every overload without a component argument supplies DataBindingUtil's
 * default component.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;

public abstract class ItemPrinterCategoryBinding extends ViewDataBinding {
  public final ConstraintLayout clayoutContent;

  public final ImageView ivIcon;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  protected ItemPrinterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clayoutContent, ImageView ivIcon, TextView tvSubtitle, TextView tvTitle) {
    // Each field is final and assigned once here, after the base class stores the component, root
    // and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clayoutContent = clayoutContent;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout params for the
    // returned row view.
    return ViewDataBinding.<ItemPrinterCategoryBinding>inflateInternal(inflater, R.layout.item_printer_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the row view is left unattached.
    return ViewDataBinding.<ItemPrinterCategoryBinding>inflateInternal(inflater, R.layout.item_printer_category, null, false, component);
  }

  public static ItemPrinterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrinterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already built from item_printer_category.
    return (ItemPrinterCategoryBinding)bind(component, view, R.layout.item_printer_category);
  }
}
