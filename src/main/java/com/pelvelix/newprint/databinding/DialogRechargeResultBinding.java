/*
 * Abstract binding type for the recharge-result dialog, holding five non-null views that the
 * concrete subclass fills through its constructor. Instances come from inflating
 * R.layout.dialog_recharge_result or from binding an existing root of that layout. Both routes
 * pass the default DataBindingComponent so the library can choose the registered subclass.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class DialogRechargeResultBinding extends ViewDataBinding {
  /**
   * This is a separate field from the _root view passed to the superclass. The subclass fills it
   * with the ConstraintLayout mapped to slot 1, not with the tree's root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final StyleTextView rechargeAmount;

  @NonNull
  public final TextView tvResult;

  public DialogRechargeResultBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout root, ImageView ivResult, ImageView ivWx,
      StyleTextView rechargeAmount, TextView tvResult) {
    // Zero local fields, so no observable object is tracked and onFieldChange has nothing to
    // handle.
    super((Object) _bindingComponent, _root, 0);
    this.root = root;
    this.ivResult = ivResult;
    this.ivWx = ivWx;
    this.rechargeAmount = rechargeAmount;
    this.tvResult = tvResult;
  }

  public static DialogRechargeResultBinding bind(@NonNull View view) {
    // The root's layout tag must name dialog_recharge_result, because the library looks up the
    // binding class by that tag.
    return (DialogRechargeResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_recharge_result);
  }

  @NonNull
  public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRechargeResultBinding>inflateInternal(inflater, R.layout.dialog_recharge_result, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent layout params reach the inflated root.
    return ViewDataBinding.<DialogRechargeResultBinding>inflateInternal(inflater, R.layout.dialog_recharge_result, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
