/*
 * Abstract binding type for the printing pop-up layout, holding four non-null text views that the
 * concrete subclass's create fills. Callers get an instance either by inflating
 * R.layout.dialog_printing_pop or by binding a view that was already inflated. Both routes pass
 * the default DataBindingComponent, and the library uses the layout id to pick the matching
 * subclass.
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

public abstract class DialogPrintingPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView one;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView four;

  public DialogPrintingPopBinding(DataBindingComponent _bindingComponent, View _root,
      TextView one, TextView two, TextView three, TextView four) {
    // Zero local fields, so this binding tracks no observable objects.
    super((Object) _bindingComponent, _root, 0);
    this.one = one;
    this.two = two;
    this.three = three;
    this.four = four;
  }

  public static DialogPrintingPopBinding bind(@NonNull View view) {
    // The library finds the binding class through the root's layout tag, so view must be the root
    // of a dialog_printing_pop inflation.
    return (DialogPrintingPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_printing_pop);
  }

  @NonNull
  public static DialogPrintingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPrintingPopBinding>inflateInternal(inflater, R.layout.dialog_printing_pop, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrintingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so no parent layout params are
    // applied to the root.
    return ViewDataBinding.<DialogPrintingPopBinding>inflateInternal(inflater, R.layout.dialog_printing_pop, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
