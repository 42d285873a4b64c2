/*
 * Holds typed references to the views of layout activity_mistake_detail. The instance comes from
 * inflate, which builds the layout anew, or from bind, which wraps a view already inflated from
 * it. Both go through ViewDataBinding with the default DataBindingComponent and return a subclass,
 * since this class is abstract. The constructor stores the views in final fields, and no variables
 * are bound.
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
import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

/**
 * The binding base of layout/activity_mistake_detail, which the tree lacked.
 */
public abstract class ActivityMistakeDetailBinding extends ViewDataBinding {
  /**
   * Each field below is the layout's view with the matching id, assigned once by the constructor.
   */
  @NonNull
  public final BackPageImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DrawableTextView tvChange;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewBottom;

  /**
   * Passing 0 to ViewDataBinding means no observable fields are watched, so these views change
   * only when screen code sets them.
   */
  public ActivityMistakeDetailBinding(DataBindingComponent _bindingComponent, View _root, BackPageImageView ivBack, ImageView ivContent, ImageView ivPrint, LinearLayout llContent, DrawableTextView tvChange, TextView tvContent, TextView tvLabel1, TextView tvLabel2, TextView tvRemark, TextView tvStatus, View vTop, View viewBottom) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.ivPrint = ivPrint;
    this.llContent = llContent;
    this.tvChange = tvChange;
    this.tvContent = tvContent;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.vTop = vTop;
    this.viewBottom = viewBottom;
  }

  /**
   * The new layout has no parent and is not attached; the caller shows getRoot() itself.
   */
  @NonNull
  public static ActivityMistakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMistakeDetailBinding>inflateInternal(inflater, R.layout.activity_mistake_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when given, supplies layout params; attachToRoot decides whether the inflated view is
   * also added to it.
   */
  @NonNull
  public static ActivityMistakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMistakeDetailBinding>inflateInternal(inflater, R.layout.activity_mistake_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from activity_mistake_detail; the layout id selects which binding
   * the library builds.
   */
  public static ActivityMistakeDetailBinding bind(@NonNull View view) {
    return (ActivityMistakeDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mistake_detail);
  }
}
