/*
 * Holds typed references to views in the tattoo_activity_edit_page layout. Four final view fields
 * are set once in the constructor. The static factories either wrap a root that is already
 * inflated (bind) or inflate the layout first (inflate). Each factory passes the layout id and the
 * default component to ViewDataBinding, which returns the matching concrete binding, and casts the
 * result to this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class TattooActivityEditPageBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View footer;

  /**
   * The 0 passed to the superclass is the number of observable local fields; this layout watches
   * none. Every view argument is expected to be non-null, as the field annotations declare.
   */
  public TattooActivityEditPageBinding(DataBindingComponent _bindingComponent, View _root,
      View spacer, LinearLayout container, ConstraintLayout constraintLayout, View footer) {
    super((Object) _bindingComponent, _root, 0);
    this.spacer = spacer;
    this.container = container;
    this.constraintLayout = constraintLayout;
    this.footer = footer;
  }

  /**
   * The cast holds only when the library's mapper returns a binding made for this layout id. The
   * default component comes from DataBindingUtil, so no custom component can be supplied here.
   */
  public static TattooActivityEditPageBinding bind(@NonNull View view) {
    return (TattooActivityEditPageBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_edit_page);
  }

  @NonNull
  public static TattooActivityEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (TattooActivityEditPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_edit_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the returned
   * root is attached to no parent.
   */
  @NonNull
  public static TattooActivityEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return (TattooActivityEditPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_edit_page, null, false, DataBindingUtil.getDefaultComponent());
  }
}
