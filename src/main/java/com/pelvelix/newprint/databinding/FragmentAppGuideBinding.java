/*
 * Base type for the app guide fragment layout, holding an empty-state view and a list, with static
 * inflate and bind entry points that use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.EmptyView;
import com.pelvelix.newprint.R;

public abstract class FragmentAppGuideBinding extends ViewDataBinding {

  public final EmptyView emptyView;

  public final RecyclerView recyclerView;

  public FragmentAppGuideBinding(DataBindingComponent _bindingComponent, View _root, EmptyView emptyView,
      RecyclerView recyclerView) {
    // Zero local fields, since nothing in the layout is observed.
    super((Object) _bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<FragmentAppGuideBinding>inflateInternal(inflater, R.layout.fragment_app_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAppGuideBinding>inflateInternal(inflater, R.layout.fragment_app_guide, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragmentAppGuideBinding bind(@NonNull View view) {
    return (FragmentAppGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_app_guide);
  }
}
