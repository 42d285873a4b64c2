/*
 * Base type for the home fragment layout: eleven view references fixed in the constructor and
 * static inflate and bind entry points using the default binding component. It matches the
 * customized home type but with one image field instead of two, and its Impl chooses which view
 * fills each field by slot order.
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

public abstract class FragmentAi50HomeBinding extends ViewDataBinding {

  /**
   * Filled from slot 2, the view with id bg_title.
   */
  public final View statusBarSpacer;

  /**
   * Filled from slot 5, id iv_wifi_state.
   */
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  /**
   * Filled from slot 8, id tv_connect_now; the styled and subtitle fields take tv_wifi_state and
   * tv_wifi_state_tip.
   */
  public final TextView titleText;

  public final StyleTextView styledTitleText;

  public final TextView subtitleText;

  /**
   * Filled from slot 9, id view_print_image.
   */
  public final View bottomDivider;

  public final PrintCategoryView categoryView;

  /**
   * The two footer fields take slots 10 and 11, ids view_setting and view_tools.
   */
  public final View footerDividerFirst;

  public final View footerDividerSecond;

  /**
   * Filled from slot 4, id view_wifi_state, not from the layout's outer root.
   */
  public final ConstraintLayout rootLayout;

  public FragmentAi50HomeBinding(DataBindingComponent _bindingComponent, View _root, View statusBarSpacer,
      ImageView imageView, RecyclerView recyclerView, TextView titleText,
      StyleTextView styledTitleText, TextView subtitleText, View bottomDivider,
      PrintCategoryView categoryView, View footerDividerFirst, View footerDividerSecond,
      ConstraintLayout rootLayout) {
    // Zero local fields, as this layout observes nothing.
    super((Object) _bindingComponent, _root, 0);
    this.statusBarSpacer = statusBarSpacer;
    this.imageView = imageView;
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
  public static FragmentAi50HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAi50HomeBinding>inflateInternal(inflater, R.layout.fragment_ai50_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAi50HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAi50HomeBinding>inflateInternal(inflater, R.layout.fragment_ai50_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAi50HomeBinding bind(@NonNull View view) {
    return (FragmentAi50HomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ai50_home);
  }
}
