/*
 * Holds the single image handle of the time style template layout. The binding is created either
 * by inflating R.layout.activity_time_style_template or by binding an already inflated view, both
 * through ViewDataBinding.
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
import com.pelvelix.newprint.R;

public abstract class ActivityTimeStyleTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ActivityTimeStyleTemplateBinding(DataBindingComponent component, View view,
      ImageView imageView) {
    // 0 means no local fields are observed, so no data-change listeners exist.
    super((Object) component, view, 0);
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityTimeStyleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the new tree is added to
    // root.
    return ViewDataBinding.<ActivityTimeStyleTemplateBinding>inflateInternal(inflater, R.layout.activity_time_style_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimeStyleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityTimeStyleTemplateBinding>inflateInternal(inflater, R.layout.activity_time_style_template, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTimeStyleTemplateBinding bind(@NonNull View view) {
    // The registry chooses the concrete class, and the result is cast to this type.
    return (ActivityTimeStyleTemplateBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_time_style_template);
  }
}
