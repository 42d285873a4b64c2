/*
 * Base binding for R.layout.dialog_printer_connect_success that exposes seven views as final
 * public fields, among them a BatteryView. The constructor sets each field once. The static bind
 * and inflate methods pass the layout id and the default component to ViewDataBinding and return
 * the binding built for that layout. DialogPrinterConnectSuccessBindingImpl.create supplies the
 * views by constructor position.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.view.BatteryView;

public abstract class DialogPrinterConnectSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionButtonText;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  public DialogPrinterConnectSuccessBinding(DataBindingComponent _bindingComponent, View _root,
      TextView detailText, BatteryView batteryView, ImageView statusIcon,
      AppCompatTextView actionButtonText, TextView footerText, ImageView closeIcon,
      TextView titleText) {
    // The Object cast selects the ViewDataBinding constructor that takes an Object component.
    super((Object) _bindingComponent, _root, 0);
    this.detailText = detailText;
    this.batteryView = batteryView;
    this.statusIcon = statusIcon;
    this.actionButtonText = actionButtonText;
    this.footerText = footerText;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogPrinterConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<DialogPrinterConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_printer_connect_success, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrinterConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<DialogPrinterConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_printer_connect_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrinterConnectSuccessBinding bind(@NonNull View view) {
    // Throws ClassCastException if the binding for the view is of another type.
    return (DialogPrinterConnectSuccessBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_printer_connect_success);
  }
}
