/*
 * Exposes the views of the Wi-Fi print settings screen as public final fields and gives static
 * inflate and bind entry points for R.layout.activity_wifi_print_setting. The runtime builds the
 * concrete binding from that layout id. The constructor writes each field once, so the references
 * do not change for the binding's life.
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
import com.pelvelix.newprint.R;

public abstract class ActivityWifiPrintSettingBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View marginItemView;

  @NonNull
  public final View paperItemView;

  @NonNull
  public final View printerItemView;

  @NonNull
  public final StyleTextView titleText;

  @NonNull
  public final StyleTextView valueText;

  @NonNull
  public final View wifiItemView;

  /**
   * Ten parameters are plain View, so their order is the only thing tying each field to a view. A
   * swapped argument compiles without warning.
   */
  public ActivityWifiPrintSettingBinding(DataBindingComponent _bindingComponent, View _root,
      View backgroundView, ImageView backImage, View wifiItemView,
      View printerItemView, View paperItemView, View marginItemView, StyleTextView titleText,
      StyleTextView valueText, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour, View dividerFive) {
    // Registers zero observable local fields.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.backImage = backImage;
    this.wifiItemView = wifiItemView;
    this.printerItemView = printerItemView;
    this.paperItemView = paperItemView;
    this.marginItemView = marginItemView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  @NonNull
  public static ActivityWifiPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityWifiPrintSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_print_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWifiPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWifiPrintSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_print_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWifiPrintSettingBinding bind(@NonNull View view) {
    // Binds an existing tree whose root came from this layout, and casts the result to this type.
    return (ActivityWifiPrintSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wifi_print_setting);
  }
}
