/*
 * Abstract binding type for the label-length selection dialog. It holds two nested bindings for
 * included layouts (auto and lock) plus two plain views. Its constructor reserves two local field
 * slots, one for each nested binding, and the factory methods inflate or bind
 * R.layout.dialog_select_label_length through the default DataBindingComponent.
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

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class DialogSelectLabelLengthBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view. The subclass invalidates it, rebinds it and forwards the
   * lifecycle owner to it, together with lock.
   */
  @NonNull
  public final EvmeVelContinuousLengthAutoBinding auto;

  @NonNull
  public final EvmeVelContinuousLengthLockBinding lock;

  @NonNull
  public final ImageView more;

  @NonNull
  public final StyleTextView tvTitle;

  public DialogSelectLabelLengthBinding(DataBindingComponent _bindingComponent, View _root,
      EvmeVelContinuousLengthAutoBinding auto,
      EvmeVelContinuousLengthLockBinding lock, ImageView more, StyleTextView tvTitle) {
    // Two local field slots. They match local ids 0 and 1, which the subclass's onFieldChange
    // handles for auto and lock.
    super((Object) _bindingComponent, _root, 2);
    this.auto = auto;
    this.lock = lock;
    this.more = more;
    this.tvTitle = tvTitle;
  }

  public static DialogSelectLabelLengthBinding bind(@NonNull View view) {
    // view must be a root inflated from dialog_select_label_length, because the library picks the
    // binding class from its layout tag.
    return (DialogSelectLabelLengthBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_select_label_length);
  }

  @NonNull
  public static DialogSelectLabelLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectLabelLengthBinding>inflateInternal(inflater, R.layout.dialog_select_label_length, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectLabelLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root keeps only its own layout params.
    return ViewDataBinding.<DialogSelectLabelLengthBinding>inflateInternal(inflater, R.layout.dialog_select_label_length, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
