/*
 * Binds the tiny_label_continuous_length_auto layout. It holds the icon view and a nullable
 * Boolean auto variable. Its static factories inflate or wrap that layout through ViewDataBinding,
 * which picks the concrete subclass. Callers get an instance from inflate or bind, then call
 * setAuto to update the views.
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

public abstract class EvmeVelContinuousLengthAutoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Last value given to setAuto. The subclass unboxes it with safeUnbox, so null is shown the same
   * as false.
   */
  public Boolean auto;

  public EvmeVelContinuousLengthAutoBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView icon) {
    // The local field count is 0 because this layout observes no observable objects.
    super((Object) _bindingComponent, _root, 0);
    this.icon = icon;
  }

  public abstract void setAuto(@Nullable Boolean auto);

  @NonNull
  public static EvmeVelContinuousLengthAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false inflates the layout detached, using the default
    // binding component.
    return (EvmeVelContinuousLengthAutoBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tiny_label_continuous_length_auto, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvmeVelContinuousLengthAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to the inflater. With attachToRoot false, root only
    // supplies layout parameters.
    return (EvmeVelContinuousLengthAutoBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tiny_label_continuous_length_auto, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static EvmeVelContinuousLengthAutoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (EvmeVelContinuousLengthAutoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        com.pelvelix.newprint.R.layout.tiny_label_continuous_length_auto);
  }
}
