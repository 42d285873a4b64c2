/*
 * Base binding for R.layout.dialog_printer_state that holds two ImageView fields, two TextView
 * fields and a StyleTextView field, each final and set once by the constructor. The static bind
 * and inflate methods pass the layout id and the default component to ViewDataBinding and return
 * the binding built for that layout.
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

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class DialogPrinterStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final StyleTextView styledText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the root first and the binding component sixth, unlike
   * DialogPrinterConnectSuccessBinding's constructor, which takes the component first. Callers
   * must follow this order.
   */
  public DialogPrinterStateBinding(View _root, ImageView leftIcon, ImageView rightIcon,
      TextView stateText, TextView titleText, DataBindingComponent _bindingComponent,
      StyleTextView styledText) {
    // The Object cast selects the ViewDataBinding constructor that takes an Object component. The
    // 0 means no observed fields.
    super((Object) _bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.stateText = stateText;
    this.titleText = titleText;
    this.styledText = styledText;
  }

  @NonNull
  public static DialogPrinterStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<DialogPrinterStateBinding>inflateInternal(inflater, R.layout.dialog_printer_state, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrinterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPrinterStateBinding>inflateInternal(inflater, R.layout.dialog_printer_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrinterStateBinding bind(@NonNull View view) {
    // Throws ClassCastException if the binding found or built for the view is not of this type.
    return (DialogPrinterStateBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_printer_state);
  }
}
