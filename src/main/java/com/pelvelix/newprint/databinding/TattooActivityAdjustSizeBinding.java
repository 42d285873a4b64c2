/*
 * Holds the views of the tattoo_activity_adjust_size layout as public final fields, so a screen
 * reaches them without lookups by id. An instance comes from an inflate method, which builds a new
 * view tree, or from bind, which wraps a tree already inflated. Both routes pass the layout id and
 * the default DataBindingComponent to ViewDataBinding, which builds the concrete binding that
 * fills the constructor. No binding variables are declared, so nothing is bound again after
 * creation.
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
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;

/**
 * The binding base of layout/tattoo_activity_adjust_size, which the tree lacked.
 */
public abstract class TattooActivityAdjustSizeBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final EditText etCanvasHeight;

  @NonNull
  public final EditText etCanvasWidth;

  @NonNull
  public final EditText etPaperHeight;

  @NonNull
  public final EditText etPaperWidth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCanvas;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final TextView tvCanvasHeightUnit;

  @NonNull
  public final TextView tvCanvasWithUnit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPaperHeightUnit;

  @NonNull
  public final TextView tvPaperWithUnit;

  @NonNull
  public final View viewBottom;

  /**
   * Each argument is stored as given. The 0 passed to super is the number of observable local
   * fields, so this binding registers no change listeners.
   */
  public TattooActivityAdjustSizeBinding(DataBindingComponent _bindingComponent, View _root, View bgTitle, EditText etCanvasHeight, EditText etCanvasWidth, EditText etPaperHeight, EditText etPaperWidth, ImageView ivBack, RecyclerView rvCanvas, RecyclerView rvPaper, TextView tvCanvasHeightUnit, TextView tvCanvasWithUnit, TextView tvConfirm, TextView tvPaperHeightUnit, TextView tvPaperWithUnit, View viewBottom) {
    super(_bindingComponent, _root, 0);
    this.bgTitle = bgTitle;
    this.etCanvasHeight = etCanvasHeight;
    this.etCanvasWidth = etCanvasWidth;
    this.etPaperHeight = etPaperHeight;
    this.etPaperWidth = etPaperWidth;
    this.ivBack = ivBack;
    this.rvCanvas = rvCanvas;
    this.rvPaper = rvPaper;
    this.tvCanvasHeightUnit = tvCanvasHeightUnit;
    this.tvCanvasWithUnit = tvCanvasWithUnit;
    this.tvConfirm = tvConfirm;
    this.tvPaperHeightUnit = tvPaperHeightUnit;
    this.tvPaperWithUnit = tvPaperWithUnit;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static TattooActivityAdjustSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params are not resolved against a
    // container. Callers that need them use the three-argument overload.
    return ViewDataBinding.<TattooActivityAdjustSizeBinding>inflateInternal(inflater, R.layout.tattoo_activity_adjust_size, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooActivityAdjustSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root gets layout params from root but is
    // not added to it. With attachToRoot true, the inflater also adds it to root.
    return ViewDataBinding.<TattooActivityAdjustSizeBinding>inflateInternal(inflater, R.layout.tattoo_activity_adjust_size, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view that is the root of this layout and carries its binding tag. The cast
   * assumes the binding returned belongs to this layout.
   */
  public static TattooActivityAdjustSizeBinding bind(@NonNull View view) {
    return (TattooActivityAdjustSizeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_adjust_size);
  }
}
