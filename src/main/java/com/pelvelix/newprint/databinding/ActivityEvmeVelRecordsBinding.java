/*
 * Holds the three typed view handles for the records screen layout, together with the static
 * inflate and bind entry points. These entry points produce the binding through ViewDataBinding's
 * layout registry. The concrete subclass supplies the views, and this class only keeps them in
 * final fields.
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

import com.dorvivia.common.view.ConstraintTabLayout;
import com.pelvelix.newprint.R;

public abstract class ActivityEvmeVelRecordsBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintTabLayout tabLayout;

  public ActivityEvmeVelRecordsBinding(DataBindingComponent component, View view,
      View contentView, ImageView imageView,
      ConstraintTabLayout tabLayout) {
    // Zero observed local fields means the binding never listens for data changes.
    super((Object) component, view, 0);
    this.contentView = contentView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityEvmeVelRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_tiny_label_records with the default DataBindingComponent. root
    // and attachToRoot act as they do for LayoutInflater.
    return ViewDataBinding.<ActivityEvmeVelRecordsBinding>inflateInternal(inflater, R.layout.activity_tiny_label_records, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEvmeVelRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityEvmeVelRecordsBinding>inflateInternal(inflater, R.layout.activity_tiny_label_records, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEvmeVelRecordsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The registry picks the concrete class and the
    // result is cast to this type.
    return (ActivityEvmeVelRecordsBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tiny_label_records);
  }
}
