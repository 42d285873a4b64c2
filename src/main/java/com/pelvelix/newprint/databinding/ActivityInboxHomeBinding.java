/*
 * Gives typed access to the views of layout activity_inbox_home: a plain View, two ImageViews and
 * the RecyclerView. Inflation and binding go through ViewDataBinding with the default component,
 * and ActivityInboxHomeBindingImpl supplies the views.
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
import com.pelvelix.newprint.R;

public abstract class ActivityInboxHomeBinding extends ViewDataBinding {
  public final View headerView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RecyclerView messageList;

  public ActivityInboxHomeBinding(DataBindingComponent _bindingComponent, View _root,
      View headerView, ImageView leftIcon, ImageView rightIcon, RecyclerView messageList) {
    // The 0 means no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.headerView = headerView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.messageList = messageList;
  }

  @NonNull
  public static ActivityInboxHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created unattached, without parent layout params.
    return (ActivityInboxHomeBinding)inflateInternal(inflater, R.layout.activity_inbox_home, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInboxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it gives layout params, and attachToRoot true adds the view to it.
    return (ActivityInboxHomeBinding)inflateInternal(inflater, R.layout.activity_inbox_home, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInboxHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_inbox_home.
    return (ActivityInboxHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inbox_home);
  }
}
