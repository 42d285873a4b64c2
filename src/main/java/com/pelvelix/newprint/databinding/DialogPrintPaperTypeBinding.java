/*
 * Holds the views of the paper type dialog layout as public final fields and provides the ways to
 * get a binding for that layout. Both inflate methods build R.layout.dialog_print_paper_type
 * through ViewDataBinding.inflateInternal with the default binding component. bind wraps a view
 * that has already been inflated. In each case the library creates the concrete subclass, and that
 * subclass passes the views found in the tree to this constructor. The binding observes no fields,
 * because the constructor passes a local field count of 0.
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

/**
 * The binding base of layout/dialog_print_paper_type, which the tree lacked.
 */
public abstract class DialogPrintPaperTypeBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor, so a view reference never changes for the life
   * of the binding, and callers read it directly instead of looking the view up by id.
   */
  @NonNull
  public final ConstraintLayout layoutTypeOne;

  @NonNull
  public final ConstraintLayout layoutTypeTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTypeOne;

  @NonNull
  public final ImageView ivTypeTwo;

  @NonNull
  public final RecyclerView rvPaperSize;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSize107;

  @NonNull
  public final TextView tvSize148;

  @NonNull
  public final TextView tvSize210;

  @NonNull
  public final TextView tvSize216;

  @NonNull
  public final TextView tvSize56;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSize77;

  @NonNull
  public final TextView tvTips;

  /**
   * Each argument is assigned to the field with the same name, in parameter order. A swapped pair
   * of the same type, such as two TextViews, still compiles but points a field at the wrong view.
   */
  public DialogPrintPaperTypeBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout layoutTypeOne, ConstraintLayout layoutTypeTwo, ImageView ivClose, ImageView ivTypeOne, ImageView ivTypeTwo, RecyclerView rvPaperSize, TextView tvConfirm, TextView tvSize107, TextView tvSize148, TextView tvSize210, TextView tvSize216, TextView tvSize56, TextView tvSubTitle, TextView tvSize77, TextView tvTips) {
    super(_bindingComponent, _root, 0);
    this.layoutTypeOne = layoutTypeOne;
    this.layoutTypeTwo = layoutTypeTwo;
    this.ivClose = ivClose;
    this.ivTypeOne = ivTypeOne;
    this.ivTypeTwo = ivTypeTwo;
    this.rvPaperSize = rvPaperSize;
    this.tvConfirm = tvConfirm;
    this.tvSize107 = tvSize107;
    this.tvSize148 = tvSize148;
    this.tvSize210 = tvSize210;
    this.tvSize216 = tvSize216;
    this.tvSize56 = tvSize56;
    this.tvSubTitle = tvSubTitle;
    this.tvSize77 = tvSize77;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogPrintPaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is not attached to anything and
    // gets no layout params from a parent.
    return ViewDataBinding.<DialogPrintPaperTypeBinding>inflateInternal(inflater, R.layout.dialog_print_paper_type, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrintPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. The returned binding still
    // refers to the layout's own views.
    return ViewDataBinding.<DialogPrintPaperTypeBinding>inflateInternal(inflater, R.layout.dialog_print_paper_type, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrintPaperTypeBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this base type.
    return (DialogPrintPaperTypeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_print_paper_type);
  }
}
