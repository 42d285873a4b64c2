/*
 * Base binding for R.layout.dialog_print_history_more_options holding one ImageView and three
 * DrawableTextView fields, each final and set once by the constructor. The static bind and inflate
 * methods give the layout id and the default component to ViewDataBinding and return the binding
 * it builds. DialogPrintHistoryMoreOptionsBindingImpl.create supplies the views positionally.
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

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class DialogPrintHistoryMoreOptionsBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView actionTextOne;

  @NonNull
  public final DrawableTextView actionTextThree;

  @NonNull
  public final DrawableTextView actionTextTwo;

  @NonNull
  public final ImageView imageViewIcon;

  /**
   * Parameters come as icon, one, three, two, so callers must pass views in that order and not in
   * field order. The 0 passed to the superclass means no observed fields.
   */
  public DialogPrintHistoryMoreOptionsBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewIcon, DrawableTextView actionTextOne, DrawableTextView actionTextThree,
      DrawableTextView actionTextTwo) {
    // The Object cast picks the ViewDataBinding constructor that takes an Object component.
    super((Object) _bindingComponent, _root, 0);
    this.imageViewIcon = imageViewIcon;
    this.actionTextOne = actionTextOne;
    this.actionTextThree = actionTextThree;
    this.actionTextTwo = actionTextTwo;
  }

  @NonNull
  public static DialogPrintHistoryMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The type argument does the work of the cast used in bind.
    return ViewDataBinding.<DialogPrintHistoryMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_print_history_more_options, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrintHistoryMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPrintHistoryMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_print_history_more_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrintHistoryMoreOptionsBinding bind(@NonNull View view) {
    // Throws ClassCastException if the binding for the view has another type.
    return (DialogPrintHistoryMoreOptionsBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_print_history_more_options);
  }
}
