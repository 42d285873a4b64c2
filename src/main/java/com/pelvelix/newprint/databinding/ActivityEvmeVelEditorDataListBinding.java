/*
 * Holds typed references to the title bar, back button, refresh layout, list and title text of the
 * activity_tiny_label_editor_data_list layout. Instances come only from the static inflate and
 * bind methods. Overloads without a component argument fetch DataBindingUtil's default component
 * and hand it to the deprecated overloads, which give this layout id to ViewDataBinding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityEvmeVelEditorDataListBinding extends ViewDataBinding {
  public final View bgTitle;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final StyleTextView tvTitle;

  protected ActivityEvmeVelEditorDataListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgTitle, ImageView ivBack, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, StyleTextView tvTitle) {
    // The base class receives the component, root view and local field count; the view fields are
    // final, so they are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEvmeVelEditorDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvmeVelEditorDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params and the caller must attach the view.
    return ViewDataBinding.<ActivityEvmeVelEditorDataListBinding>inflateInternal(inflater, R.layout.activity_tiny_label_editor_data_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvmeVelEditorDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvmeVelEditorDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no
    // parent-derived layout params until the caller adds it.
    return ViewDataBinding.<ActivityEvmeVelEditorDataListBinding>inflateInternal(inflater, R.layout.activity_tiny_label_editor_data_list, null, false, component);
  }

  public static ActivityEvmeVelEditorDataListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvmeVelEditorDataListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that must already be the inflated root of this layout, and casts the result to
    // this type.
    return (ActivityEvmeVelEditorDataListBinding)bind(component, view, R.layout.activity_tiny_label_editor_data_list);
  }
}
