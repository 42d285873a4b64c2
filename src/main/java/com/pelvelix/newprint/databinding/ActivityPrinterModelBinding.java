/*
 * Declares the typed holder for the printer model screen, which hosts a ComposeView beside a plain
 * view and an image. inflate and bind resolve R.layout.activity_printer_model with the default
 * component and cast the result to this type, which the mapper builds as
 * ActivityPrinterModelBindingImpl.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ActivityPrinterModelBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageView;

  public ActivityPrinterModelBinding(DataBindingComponent _bindingComponent,
      View _root, View backgroundView,
      ComposeView composeView, ImageView imageView) {
    // Zero observed local fields: nothing in this layout triggers onFieldChange.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.composeView = composeView;
    this.imageView = imageView;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityPrinterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPrinterModelBinding>inflateInternal(inflater, R.layout.activity_printer_model, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrinterModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout params from the XML root are not resolved against a container.
    return ViewDataBinding.<ActivityPrinterModelBinding>inflateInternal(inflater, R.layout.activity_printer_model, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fails the cast unless the view is the root of the activity_printer_model layout.
   */
  public static ActivityPrinterModelBinding bind(@NonNull View view) {
    return (ActivityPrinterModelBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_printer_model);
  }
}
