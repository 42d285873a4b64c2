/*
 * Binds the tiny_label_continuous_length_lock layout. It exposes the icon, an AddSubNumberView and
 * a label, plus a nullable Boolean locked variable. The static inflate and bind methods pass the
 * layout resource to ViewDataBinding, which returns the concrete subclass. Callers then set
 * locked, which switches the icon and shows or hides the number view and label together.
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

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;

public abstract class EvmeVelContinuousLengthLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AddSubNumberView numberView;

  @NonNull
  public final TextView label;

  /**
   * Last value passed to setLocked. The subclass unboxes it with safeUnbox, so null behaves like
   * false.
   */
  public Boolean locked;

  public EvmeVelContinuousLengthLockBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView icon, AddSubNumberView numberView, TextView label) {
    // The local field count is 0 because no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.icon = icon;
    this.numberView = numberView;
    this.label = label;
  }

  public abstract void setLocked(@Nullable Boolean locked);

  @NonNull
  public static EvmeVelContinuousLengthLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent and without attaching it, using the default binding
    // component.
    return (EvmeVelContinuousLengthLockBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tiny_label_continuous_length_lock, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvmeVelContinuousLengthLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to the inflater. With attachToRoot false, root only
    // supplies layout parameters.
    return (EvmeVelContinuousLengthLockBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tiny_label_continuous_length_lock, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static EvmeVelContinuousLengthLockBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating one.
    return (EvmeVelContinuousLengthLockBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        com.pelvelix.newprint.R.layout.tiny_label_continuous_length_lock);
  }
}
