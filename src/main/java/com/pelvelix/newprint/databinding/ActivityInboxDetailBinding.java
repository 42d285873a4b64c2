/*
 * Gives typed access to the views of layout activity_inbox_detail: two plain View fields, an
 * ImageView and two TextViews. Inflation and binding go through ViewDataBinding with the default
 * component, and ActivityInboxDetailBindingImpl picks which mapped view each field gets.
 */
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
import com.pelvelix.newprint.R;

public abstract class ActivityInboxDetailBinding extends ViewDataBinding {
  public final View divider;

  public final View headerDivider;

  public final ImageView avatarImage;

  public final TextView senderText;

  public final TextView timeText;

  public ActivityInboxDetailBinding(DataBindingComponent _bindingComponent, View _root,
      View divider, View headerDivider, ImageView avatarImage, TextView senderText,
      TextView timeText) {
    // No observable fields are tracked, so the views change only through direct calls on them.
    super((Object) _bindingComponent, _root, 0);
    this.divider = divider;
    this.headerDivider = headerDivider;
    this.avatarImage = avatarImage;
    this.senderText = senderText;
    this.timeText = timeText;
  }

  @NonNull
  public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot().
    return (ActivityInboxDetailBinding)inflateInternal(inflater, R.layout.activity_inbox_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params when it is non-null and receives the view when attachToRoot is
    // true.
    return (ActivityInboxDetailBinding)inflateInternal(inflater, R.layout.activity_inbox_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInboxDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_inbox_detail.
    return (ActivityInboxDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inbox_detail);
  }
}
