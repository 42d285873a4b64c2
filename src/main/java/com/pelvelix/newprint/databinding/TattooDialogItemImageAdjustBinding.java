/*
 * Holds a typed TextView reference for the tattoo_dialog_item_image_adjust layout and declares the
 * text variable that feeds it. Callers change the text through the abstract setText; the subclass
 * stores the value in mText and later copies it into textView during executeBindings. bind and
 * inflate delegate to ViewDataBinding with this layout id and the default component and cast the
 * result.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class TattooDialogItemImageAdjustBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setText; it is null until the first call. The subclass reads it
   * while applying bindings.
   */
  public String mText;

  @NonNull
  public final TextView textView;

  public TattooDialogItemImageAdjustBinding(DataBindingComponent _bindingComponent, View _root,
      TextView textView) {
    // The 0 passed to the superclass means no observable local fields; the text is a plain String
    // variable, not an observable.
    super((Object) _bindingComponent, _root, 0);
    this.textView = textView;
  }

  /**
   * Implemented in the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setText(@Nullable String text);

  public static TattooDialogItemImageAdjustBinding bind(@NonNull View view) {
    // The cast holds only when the root was inflated from this dialog item layout.
    return (TattooDialogItemImageAdjustBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_dialog_item_image_adjust);
  }

  @NonNull
  public static TattooDialogItemImageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (TattooDialogItemImageAdjustBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_dialog_item_image_adjust, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooDialogItemImageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root is detached.
    return (TattooDialogItemImageAdjustBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_dialog_item_image_adjust, null, false, DataBindingUtil.getDefaultComponent());
  }
}
