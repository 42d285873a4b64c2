/*
 * Gives typed access to the EmptyView and RecyclerView of the fragment_faq layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory goes through ViewDataBinding with DataBindingUtil's default component, which then
 * calls the constructor with the views it found.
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

public abstract class FragmentFaqBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentFaqBinding(DataBindingComponent _bindingComponent, View _root,
      EmptyView emptyView, RecyclerView recyclerView) {
    // The 0 is the local field count, so this binding watches no observable objects and no data
    // change makes it rebind.
    super((Object) _bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the top-level layout params of fragment_faq are not
    // resolved against any container.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFaqBinding bind(@NonNull View view) {
    return (FragmentFaqBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_faq);
  }
}
