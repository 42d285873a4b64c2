/*
 * Base type for the customized home fragment layout: twelve view references set once in the
 * constructor and never changed, plus static inflate and bind entry points using the default
 * binding component. Which inflated view lands in each field is decided by the slot order its Impl
 * passes in, not by the field names.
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

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.StyleTextView;

public abstract class FragmentAi50CustomizedHomeBinding extends ViewDataBinding {

  /**
   * Filled from slot 3, the view with id bg_title.
   */
  public final View statusBarSpacer;

  /**
   * Filled from slot 6, id iv_printer_logo; imageViewSecond below comes from slot 8, id
   * iv_wifi_state.
   */
  public final ImageView imageViewFirst;

  public final ImageView imageViewSecond;

  public final RecyclerView recyclerView;

  /**
   * Filled from slot 11, id tv_connect_now; the styled and subtitle fields take tv_wifi_state and
   * tv_wifi_state_tip.
   */
  public final TextView titleText;

  public final StyleTextView styledTitleText;

  public final TextView subtitleText;

  /**
   * Filled from slot 12, id view_print_image.
   */
  public final View bottomDivider;

  public final PrintCategoryView categoryView;

  /**
   * The two footer fields take slots 13 and 14, ids view_setting and view_tools.
   */
  public final View footerDividerFirst;

  public final View footerDividerSecond;

  /**
   * Filled from slot 7, id view_wifi_state, not from the layout's outer root.
   */
  public final ConstraintLayout rootLayout;

  public FragmentAi50CustomizedHomeBinding(DataBindingComponent _bindingComponent, View _root,
      View statusBarSpacer, ImageView imageViewFirst, ImageView imageViewSecond,
      RecyclerView recyclerView, TextView titleText, StyleTextView styledTitleText,
      TextView subtitleText, View bottomDivider, PrintCategoryView categoryView,
      View footerDividerFirst, View footerDividerSecond, ConstraintLayout rootLayout) {
    // Zero local fields, as nothing here is observed.
    super((Object) _bindingComponent, _root, 0);
    this.statusBarSpacer = statusBarSpacer;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.styledTitleText = styledTitleText;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.categoryView = categoryView;
    this.footerDividerFirst = footerDividerFirst;
    this.footerDividerSecond = footerDividerSecond;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentAi50CustomizedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAi50CustomizedHomeBinding>inflateInternal(inflater, R.layout.fragment_ai50_customized_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAi50CustomizedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAi50CustomizedHomeBinding>inflateInternal(inflater, R.layout.fragment_ai50_customized_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAi50CustomizedHomeBinding bind(@NonNull View view) {
    return (FragmentAi50CustomizedHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ai50_customized_home);
  }
}
