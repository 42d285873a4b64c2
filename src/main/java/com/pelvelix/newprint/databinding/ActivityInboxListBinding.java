/*
 * Gives typed access to the views of layout activity_inbox_list: a plain View, an ImageView, a
 * RecyclerView, a SmartRefreshLayout and a StyleTextView. Inflation and binding go through
 * ViewDataBinding with the default component. Unlike the other layouts here, its concrete subclass
 * builds instances through a static create method instead of a mapping constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityInboxListBinding extends ViewDataBinding {
  public final View emptyView;

  public final ImageView emptyImage;

  public final RecyclerView listView;

  public final SmartRefreshLayout refreshLayout;

  public final StyleTextView titleText;

  public ActivityInboxListBinding(DataBindingComponent _bindingComponent, View _root,
      View emptyView, ImageView emptyImage, RecyclerView listView, SmartRefreshLayout refreshLayout,
      StyleTextView titleText) {
    // Zero observed local fields, so the binding never reacts to field changes.
    super((Object) _bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.emptyImage = emptyImage;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityInboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent.
    return (ActivityInboxListBinding)inflateInternal(inflater, R.layout.activity_inbox_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params when it is non-null and receives the view when attachToRoot is
    // true.
    return (ActivityInboxListBinding)inflateInternal(inflater, R.layout.activity_inbox_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInboxListBinding bind(@NonNull View view) {
    // Binds an existing activity_inbox_list view through the library lookup for this layout id.
    return (ActivityInboxListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inbox_list);
  }
}
