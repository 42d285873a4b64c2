/*
 * Abstract binding type for the tattoo adjust-property dialog. It holds three nested bindings of
 * the same item-adjust type, a LinearLayout and a divider view. Three local field slots are
 * reserved, one for each nested binding. Instances come from inflating or binding
 * R.layout.dialog_tattoo_adjust_property with the default DataBindingComponent, which lets the
 * library select the concrete subclass.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class DialogTattooAdjustPropertyBinding extends ViewDataBinding {
  /**
   * first, second and third share one binding type, so each is one instance of the same included
   * item layout.
   */
  @NonNull
  public final TattooDialogItemImageAdjustBinding first;

  @NonNull
  public final TattooDialogItemImageAdjustBinding second;

  @NonNull
  public final TattooDialogItemImageAdjustBinding third;

  /**
   * This field is named root, but it is set from its own argument and is kept apart from the _root
   * view given to the superclass.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so no subclass methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  public DialogTattooAdjustPropertyBinding(DataBindingComponent _bindingComponent, View _root,
      TattooDialogItemImageAdjustBinding first,
      TattooDialogItemImageAdjustBinding second, TattooDialogItemImageAdjustBinding third,
      LinearLayout root, View viewDivider) {
    // Three local field slots, one for each nested binding.
    super((Object) _bindingComponent, _root, 3);
    this.first = first;
    this.second = second;
    this.third = third;
    this.root = root;
    this.viewDivider = viewDivider;
  }

  public static DialogTattooAdjustPropertyBinding bind(@NonNull View view) {
    // view's layout tag must name dialog_tattoo_adjust_property, because the library picks the
    // binding class from that tag.
    return (DialogTattooAdjustPropertyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_tattoo_adjust_property);
  }

  @NonNull
  public static DialogTattooAdjustPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogTattooAdjustPropertyBinding>inflateInternal(inflater, R.layout.dialog_tattoo_adjust_property, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTattooAdjustPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root gets no parent layout params.
    return ViewDataBinding.<DialogTattooAdjustPropertyBinding>inflateInternal(inflater, R.layout.dialog_tattoo_adjust_property, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
