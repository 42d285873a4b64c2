/*
 * Exposes the close icon, list and divider of the print mode dialog as public final fields, with
 * inflate and bind entry points for R.layout.common_dialog_print_mode. The runtime builds the
 * concrete binding from that layout id, and the constructor writes each field once.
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
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;

public abstract class CommonDialogPrintModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView printModeList;

  /**
   * dividerView is typed as a plain View, so any view could be passed in its place without a
   * compile error.
   */
  public CommonDialogPrintModeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeImage, RecyclerView printModeList, View dividerView) {
    // No observable local fields are registered.
    super((Object) _bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.printModeList = printModeList;
    this.dividerView = dividerView;
  }

  @NonNull
  public static CommonDialogPrintModeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CommonDialogPrintModeBinding>inflateInternal(inflater, R.layout.common_dialog_print_mode, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogPrintModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonDialogPrintModeBinding>inflateInternal(inflater, R.layout.common_dialog_print_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogPrintModeBinding bind(@NonNull View view) {
    // The view should be a root inflated from this layout, because the result is cast to this
    // type.
    return (CommonDialogPrintModeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_dialog_print_mode);
  }
}
