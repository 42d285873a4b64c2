/*
 * Holds the single EmptyView of layout fragment_printer_guide. Static factories inflate or bind
 * that layout through DataBindingUtil's default component.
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

import com.dorvivia.common.view.EmptyView;
import com.pelvelix.newprint.R;

public abstract class FragmentWelteDorBinding extends ViewDataBinding {
  public final EmptyView emptyView;

  /**
   * Records the view once. The 0 given to super means no observable fields are tracked.
   */
  public FragmentWelteDorBinding(DataBindingComponent _bindingComponent, View _root,
      EmptyView emptyView) {
    super((Object) _bindingComponent, _root, 0);
    this.emptyView = emptyView;
  }

  /**
   * Inflates fragment_printer_guide, not a layout named after this class. root gives layout
   * params, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static FragmentWelteDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWelteDorBinding>inflateInternal(inflater, R.layout.fragment_printer_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelteDorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentWelteDorBinding>inflateInternal(inflater, R.layout.fragment_printer_guide, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWelteDorBinding bind(@NonNull View view) {
    // Binds a view inflated from fragment_printer_guide, the same layout both inflate methods use,
    // and casts the result.
    return (FragmentWelteDorBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_printer_guide);
  }
}
