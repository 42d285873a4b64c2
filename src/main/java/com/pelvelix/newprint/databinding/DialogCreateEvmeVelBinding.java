/*
 * Describes the dialog_create_tiny_label layout as two nested LayoutEvmeVelCreateTypeBinding
 * instances, one per included card, which callers reach through the two final fields. The inflate
 * overloads create the hierarchy together with the nested bindings, and bind wraps an existing
 * root. Both paths go through the data binding library's default component.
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

public abstract class DialogCreateEvmeVelBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEvmeVelCreateTypeBinding firstTypeLayout;

  @NonNull
  public final LayoutEvmeVelCreateTypeBinding secondTypeLayout;

  public DialogCreateEvmeVelBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView cancelIcon, LayoutEvmeVelCreateTypeBinding firstTypeLayout,
      LayoutEvmeVelCreateTypeBinding secondTypeLayout, StyleTextView titleText) {
    // There are two observed local fields, indexes 0 and 1, which the concrete class's
    // onFieldChange maps to firstTypeLayout and secondTypeLayout.
    super((Object) _bindingComponent, _root, 2);
    this.firstTypeLayout = firstTypeLayout;
    this.secondTypeLayout = secondTypeLayout;
  }

  @NonNull
  public static DialogCreateEvmeVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The resource used is dialog_create_tiny_label; the two nested bindings come from that
    // layout's include entries.
    return ViewDataBinding.<DialogCreateEvmeVelBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_create_tiny_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateEvmeVelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogCreateEvmeVelBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_create_tiny_label, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateEvmeVelBinding bind(@NonNull View view) {
    return (DialogCreateEvmeVelBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_create_tiny_label);
  }
}
