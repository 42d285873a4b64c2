/*
 * Exposes the views of the Wi-Fi print history screen as public final fields, including a
 * SmartRefreshLayout and a RecyclerView, and offers inflate and bind entry points for
 * R.layout.activity_wifi_print_history. The runtime builds the concrete binding from that layout
 * id and fills the fields once through the constructor. getSelectAllView is a second name for one
 * of those fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWifiPrintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final DrawableTextView clearButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shareImage;

  /**
   * The arguments are positional. backImage and shareImage are both ImageView, so swapping them
   * compiles but exchanges the two fields.
   */
  public ActivityWifiPrintHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      View backgroundView, ConstraintLayout contentLayout, ImageView backImage,
      ImageView shareImage, SmartRefreshLayout refreshLayout, RecyclerView historyList,
      DrawableTextView clearButton, TextView emptyText) {
    // Registers zero observable local fields, so the base class tracks nothing for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.refreshLayout = refreshLayout;
    this.historyList = historyList;
    this.clearButton = clearButton;
    this.emptyText = emptyText;
  }

  /**
   * The select-all toggle of the edit bar is the view bound as clearButton (tv_all).
   */
  @NonNull
  public DrawableTextView getSelectAllView() {
    // Returns the same instance as clearButton, so listeners or state set through either name
    // affect one view.
    return clearButton;
  }

  @NonNull
  public static ActivityWifiPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityWifiPrintHistoryBinding>inflateInternal(inflater, R.layout.activity_wifi_print_history, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWifiPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWifiPrintHistoryBinding>inflateInternal(inflater, R.layout.activity_wifi_print_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWifiPrintHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated tree. The view must be a root of this layout, because the lookup
    // is keyed by this layout id and the result is cast to this type.
    return (ActivityWifiPrintHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wifi_print_history);
  }
}
