package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableEditTextView;
import com.pelvelix.newprint.R;

public abstract class FragmentLabelMaterialHomeBinding extends ViewDataBinding {
  @NonNull
  public final View toolbarView;

  /**
   * Typed as DrawableEditTextView, so the layout view sent to this field must be of that class, or
   * the concrete binding's cast fails while it is being built.
   */
  @NonNull
  public final DrawableEditTextView searchView;

  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerView;

  @NonNull
  public final View progressView;

  public FragmentLabelMaterialHomeBinding(DataBindingComponent _bindingComponent, View _root,
      View toolbarView, DrawableEditTextView searchView, ImageView leftIconView,
      ImageView rightIconView, View dividerView, View emptyStateView, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, View bottomDivider, View footerView,
      View progressView) {
    // No observable fields are registered (count 0), so this binding never reacts to field
    // changes.
    super((Object) _bindingComponent, _root, 0);
    this.toolbarView = toolbarView;
    this.searchView = searchView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.dividerView = dividerView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.footerView = footerView;
    this.progressView = progressView;
  }

  @NonNull
  public static FragmentLabelMaterialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the inflated views are added to root.
    return ViewDataBinding.<FragmentLabelMaterialHomeBinding>inflateInternal(inflater, R.layout.fragment_label_material_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLabelMaterialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentLabelMaterialHomeBinding>inflateInternal(inflater, R.layout.fragment_label_material_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLabelMaterialHomeBinding bind(@NonNull View view) {
    // The default component may be whatever DataBindingUtil.setDefaultComponent last set. The cast
    // then narrows the library's result to this type.
    return (FragmentLabelMaterialHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_label_material_home);
  }
}
