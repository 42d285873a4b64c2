/*
 * Gathers the twenty-four views of the tattoo_activity_split_printing layout into public final
 * fields. These include a TattooGridView, a RecyclerView, paired add and reduce image views, and
 * several StyleTextView and DrawableTextView labels. The constructor assigns each field once and
 * none changes afterwards. inflate creates the view tree from the layout, and bind attaches to one
 * already inflated; each delegates to ViewDataBinding with the default DataBindingComponent and
 * the same layout id. No binding variables or observable fields are declared.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.view.TattooGridView;

/**
 * The binding base of layout/tattoo_activity_split_printing, which the tree lacked.
 */
public abstract class TattooActivitySplitPrintingBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ImageView ivAddHor;

  @NonNull
  public final ImageView ivAddVer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReduceHor;

  @NonNull
  public final ImageView ivReduceVer;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The declared type must match the view class used for this id in the layout; otherwise the cast
   * made while binding fails at runtime.
   */
  @NonNull
  public final TattooGridView tattooGridView;

  /**
   * StyleTextView and DrawableTextView come from the shared view package. Callers reach their
   * extra methods directly through these typed fields, with no cast.
   */
  @NonNull
  public final StyleTextView tvCanvasSize;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHorData;

  @NonNull
  public final DrawableTextView tvIn;

  @NonNull
  public final DrawableTextView tvMm;

  @NonNull
  public final DrawableTextView tvPaperSizeData;

  @NonNull
  public final StyleTextView tvTotalSize;

  @NonNull
  public final TextView tvVerData;

  @NonNull
  public final View viewAddLine;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCanvasSize;

  @NonNull
  public final View viewInSelected;

  @NonNull
  public final View viewMmSelected;

  @NonNull
  public final View viewPaperSize;

  @NonNull
  public final View viewUnit;

  /**
   * The twenty-four arguments are assigned in the order of the fields. The many View, ImageView
   * and TextView parameters of the same type mean a reordering here compiles silently but connects
   * the wrong views. The 0 passed to super means no observable local fields are registered.
   */
  public TattooActivitySplitPrintingBinding(DataBindingComponent _bindingComponent, View _root, View bgTitle, ImageView ivAddHor, ImageView ivAddVer, ImageView ivBack, ImageView ivReduceHor, ImageView ivReduceVer, View line1, RecyclerView rvList, TattooGridView tattooGridView, StyleTextView tvCanvasSize, TextView tvConfirm, TextView tvHorData, DrawableTextView tvIn, DrawableTextView tvMm, DrawableTextView tvPaperSizeData, StyleTextView tvTotalSize, TextView tvVerData, View viewAddLine, View viewBottom, View viewCanvasSize, View viewInSelected, View viewMmSelected, View viewPaperSize, View viewUnit) {
    super(_bindingComponent, _root, 0);
    this.bgTitle = bgTitle;
    this.ivAddHor = ivAddHor;
    this.ivAddVer = ivAddVer;
    this.ivBack = ivBack;
    this.ivReduceHor = ivReduceHor;
    this.ivReduceVer = ivReduceVer;
    this.line1 = line1;
    this.rvList = rvList;
    this.tattooGridView = tattooGridView;
    this.tvCanvasSize = tvCanvasSize;
    this.tvConfirm = tvConfirm;
    this.tvHorData = tvHorData;
    this.tvIn = tvIn;
    this.tvMm = tvMm;
    this.tvPaperSizeData = tvPaperSizeData;
    this.tvTotalSize = tvTotalSize;
    this.tvVerData = tvVerData;
    this.viewAddLine = viewAddLine;
    this.viewBottom = viewBottom;
    this.viewCanvasSize = viewCanvasSize;
    this.viewInSelected = viewInSelected;
    this.viewMmSelected = viewMmSelected;
    this.viewPaperSize = viewPaperSize;
    this.viewUnit = viewUnit;
  }

  @NonNull
  public static TattooActivitySplitPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params of the root are not taken
    // from any container.
    return ViewDataBinding.<TattooActivitySplitPrintingBinding>inflateInternal(inflater, R.layout.tattoo_activity_split_printing, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooActivitySplitPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root. Pass false where the caller
    // adds the view itself, as fragments and adapters must.
    return ViewDataBinding.<TattooActivitySplitPrintingBinding>inflateInternal(inflater, R.layout.tattoo_activity_split_printing, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a root that was already inflated from this layout. The cast relies on the binding found
   * for the view's tag belonging to tattoo_activity_split_printing.
   */
  public static TattooActivitySplitPrintingBinding bind(@NonNull View view) {
    return (TattooActivitySplitPrintingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_split_printing);
  }
}
