/*
 * Gives typed access to five views of the activity_configure_network_result layout: back and
 * result icons, title and action texts, and a StyleTextView message. The static inflate and bind
 * methods pass the layout id to ViewDataBinding or DataBindingUtil, which return a subclass that
 * fills these final fields through the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityConfigureNetworkResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StyleTextView messageText;

  @NonNull
  public final TextView actionText;

  /**
   * The order differs from the field order: the root view comes first, the component sixth and
   * messageText last. A subclass must pass arguments in exactly this order, since the two
   * TextViews are easy to swap unnoticed.
   */
  public ActivityConfigureNetworkResultBinding(View view, ImageView backIcon, ImageView resultIcon,
      TextView titleText, TextView actionText, DataBindingComponent component, StyleTextView messageText) {
    // The 0 declares no observed local fields. The fields are set once below.
    super((Object) component, view, 0);
    this.backIcon = backIcon;
    this.resultIcon = resultIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static ActivityConfigureNetworkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no container layout parameters and no attachment.
    return ViewDataBinding.<ActivityConfigureNetworkResultBinding>inflateInternal(inflater, R.layout.activity_configure_network_result, null,
        false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigureNetworkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once. false only takes the parent's layout
    // parameters.
    return ViewDataBinding.<ActivityConfigureNetworkResultBinding>inflateInternal(inflater, R.layout.activity_configure_network_result, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConfigureNetworkResultBinding bind(@NonNull View view) {
    // Binds an existing activity_configure_network_result tree. The layout id selects which
    // binding class is returned.
    return (ActivityConfigureNetworkResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_configure_network_result);
  }
}
