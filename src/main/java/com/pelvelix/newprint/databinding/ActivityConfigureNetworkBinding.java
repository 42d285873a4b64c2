/*
 * Gives typed access to the views of the activity_configure_network layout: SSID and password
 * fields, back, clear, wifi and show-password icons, a connect text, and top and bottom views. The
 * static inflate and bind methods pass the layout id to ViewDataBinding or DataBindingUtil, which
 * create the concrete subclass. That subclass supplies the views, in constructor order, through
 * the constructor, and the fields stay fixed afterwards.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ActivityConfigureNetworkBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText ssidEdit;

  @NonNull
  public final ImageView titleBackIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final View bottomView;

  /**
   * Arguments are taken by position. The two EditTexts come password first, then SSID, so swapping
   * them at a call site would compile but cross the fields.
   */
  public ActivityConfigureNetworkBinding(DataBindingComponent component, View view, View topView,
      EditText passwordEdit, EditText ssidEdit, ImageView titleBackIcon, ImageView clearIcon,
      ImageView wifiIcon, ImageView showPasswordIcon, TextView connectText, View bottomView) {
    // The 0 declares no observed local fields. Each final field is assigned once below.
    super((Object) component, view, 0);
    this.topView = topView;
    this.passwordEdit = passwordEdit;
    this.ssidEdit = ssidEdit;
    this.titleBackIcon = titleBackIcon;
    this.clearIcon = clearIcon;
    this.wifiIcon = wifiIcon;
    this.showPasswordIcon = showPasswordIcon;
    this.connectText = connectText;
    this.bottomView = bottomView;
  }

  @NonNull
  public static ActivityConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root has no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityConfigureNetworkBinding>inflateInternal(inflater, R.layout.activity_configure_network, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true attaches the root to parent immediately. false borrows only its layout
    // parameters.
    return ViewDataBinding.<ActivityConfigureNetworkBinding>inflateInternal(inflater, R.layout.activity_configure_network, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConfigureNetworkBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_configure_network tree rather than creating a new one.
    return (ActivityConfigureNetworkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_configure_network);
  }
}
