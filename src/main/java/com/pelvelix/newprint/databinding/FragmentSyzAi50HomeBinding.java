/*
 * Holds the views of layout fragment_syz_ai50_home as ten final fields set once in the
 * constructor. Static factories inflate or bind that layout through DataBindingUtil's default
 * component. The constructor passes 0 observable fields to super, so the binding only exposes
 * views and tracks no data.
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

public abstract class FragmentSyzAi50HomeBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ConstraintLayout contentLayout;

  public final PrintCategoryView categoryView;

  public final TextView descriptionText;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final RecyclerView recyclerView;

  public final View statusBarSpacer;

  public final StyleTextView subtitleText;

  public final TextView titleText;

  /**
   * A subclass must supply the views in this parameter order, which puts the three
   * ConstraintLayouts last and differs from field order.
   */
  public FragmentSyzAi50HomeBinding(DataBindingComponent _bindingComponent, View _root,
      View statusBarSpacer, ImageView backImage, RecyclerView recyclerView, TextView titleText,
      StyleTextView subtitleText, TextView descriptionText, PrintCategoryView categoryView,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.statusBarSpacer = statusBarSpacer;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.categoryView = categoryView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  /**
   * Inflates with root providing layout params. If attachToRoot is true, the view also becomes
   * root's child.
   */
  @NonNull
  public static FragmentSyzAi50HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSyzAi50HomeBinding>inflateInternal(inflater, R.layout.fragment_syz_ai50_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides placement.
   */
  @NonNull
  public static FragmentSyzAi50HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSyzAi50HomeBinding>inflateInternal(inflater, R.layout.fragment_syz_ai50_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_syz_ai50_home and casts the result to this type.
   */
  public static FragmentSyzAi50HomeBinding bind(@NonNull View view) {
    return (FragmentSyzAi50HomeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_syz_ai50_home);
  }
}
