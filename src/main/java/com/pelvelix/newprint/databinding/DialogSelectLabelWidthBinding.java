/*
 * Abstract binding type for the label-width selection dialog, with no view fields of its own. It
 * passes its constructor arguments straight to ViewDataBinding. The three factory methods inflate
 * or bind R.layout.dialog_select_label_width with the default DataBindingComponent, and the
 * library returns whichever concrete binding is registered for that layout.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class DialogSelectLabelWidthBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes to the base class unchanged; the subclass passes 0.
   */
  public DialogSelectLabelWidthBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectLabelWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<DialogSelectLabelWidthBinding>inflateInternal(inflater, R.layout.dialog_select_label_width, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectLabelWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectLabelWidthBinding>inflateInternal(inflater, R.layout.dialog_select_label_width, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectLabelWidthBinding bind(@NonNull View view) {
    // view must be the root of a dialog_select_label_width inflation, because the library reads
    // its layout tag to choose the binding class.
    return (DialogSelectLabelWidthBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_select_label_width);
  }
}
