/*
 * Holds typed references to the views of layout activity_device_detail so callers can reach them
 * without looking each one up. The static inflate methods and bind pass this layout id and the
 * library's default DataBindingComponent to ViewDataBinding. ActivityDeviceDetailBindingImpl, a
 * subclass of this class, maps the inflated tree to an array and passes chosen entries to this
 * class's constructor, which stores each one in a final field. The binding declares no variables
 * and observes no fields, so these fields are the only state callers use.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.view.BatteryView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.themeview.ImageCheckThemeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor and never replaced, so a kept reference stays
   * the same view for the binding's lifetime. Which view lands in each field depends only on the
   * array index the subclass passes, not on the field's name.
   */
  public final View divider;

  public final StyleTextView titleText;

  public final StyleTextView subtitleText;

  public final ImageView iconImage;

  public final ImageCheckThemeView checkIcon;

  public final ImageView closeIcon;

  public final LinearLayout batteryRow;

  public final LinearLayout densityRow;

  public final LinearLayout macRow;

  public final LinearLayout modelRow;

  public final LinearLayout nameRow;

  public final LinearLayout pageRow;

  public final LinearLayout sizeRow;

  public final SmartRefreshLayout refreshLayout;

  public final TextView batteryLabel;

  public final DrawableTextView actionButton;

  public final TextView labelText;

  public final StyleTextView valueText;

  public final DrawableTextView secondActionButton;

  public final TextView statusText;

  public final DrawableTextView thirdActionButton;

  public final TextView hintText;

  public final BatteryView batteryView;

  public ActivityDeviceDetailBinding(DataBindingComponent _bindingComponent, View _root,
      View divider, StyleTextView titleText, StyleTextView subtitleText, ImageView iconImage,
      ImageCheckThemeView checkIcon, ImageView closeIcon, LinearLayout batteryRow,
      LinearLayout densityRow, LinearLayout macRow, LinearLayout modelRow, LinearLayout nameRow,
      LinearLayout pageRow, LinearLayout sizeRow, SmartRefreshLayout refreshLayout,
      TextView batteryLabel, DrawableTextView actionButton, TextView labelText,
      StyleTextView valueText, DrawableTextView secondActionButton, TextView statusText,
      DrawableTextView thirdActionButton, TextView hintText, BatteryView batteryView) {
    // The trailing 0 is the count of observable local fields, so the base class tracks none and
    // onFieldChange has nothing to react to.
    super((Object) _bindingComponent, _root, 0);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.batteryRow = batteryRow;
    this.densityRow = densityRow;
    this.macRow = macRow;
    this.modelRow = modelRow;
    this.nameRow = nameRow;
    this.pageRow = pageRow;
    this.sizeRow = sizeRow;
    this.refreshLayout = refreshLayout;
    this.batteryLabel = batteryLabel;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.secondActionButton = secondActionButton;
    this.statusText = statusText;
    this.thirdActionButton = thirdActionButton;
    this.hintText = hintText;
    this.batteryView = batteryView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root view is created without parent layout params and is
    // left unattached, so the caller must place getRoot() itself.
    return (ActivityDeviceDetailBinding)inflateInternal(inflater, R.layout.activity_device_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot true also
    // adds the view to it.
    return (ActivityDeviceDetailBinding)inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the cast assumes the lookup keyed by
    // R.layout.activity_device_detail yields this type.
    return (ActivityDeviceDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_detail);
  }
}
