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

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.view.PrintCategoryView;

public abstract class FragmentLabelHomeBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PrintCategoryView categoryView;

  public FragmentLabelHomeBinding(DataBindingComponent _bindingComponent, View _root,
      View headerView, RecyclerView recyclerView, PrintCategoryView categoryView) {
    // Zero local fields means no observable objects are tracked, so the views change only when
    // callers set them directly.
    super((Object) _bindingComponent, _root, 0);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.categoryView = categoryView;
  }

  @NonNull
  public static FragmentLabelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has no container to add the inflated hierarchy to.
    return ViewDataBinding.<FragmentLabelHomeBinding>inflateInternal(inflater, R.layout.fragment_label_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLabelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLabelHomeBinding>inflateInternal(inflater, R.layout.fragment_label_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLabelHomeBinding bind(@NonNull View view) {
    // The view must come from fragment_label_home. The cast narrows the library's general binding
    // result to this type.
    return (FragmentLabelHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_label_home);
  }
}
