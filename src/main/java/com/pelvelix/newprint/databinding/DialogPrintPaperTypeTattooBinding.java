/*
 * Holds the views of the tattoo paper type dialog layout as public final fields. These are two
 * size lists, one for folder sizes and one for tattoo sizes, each inside its own ConstraintLayout,
 * plus the close button, the two paper type images and three text views. The inflate methods build
 * R.layout.dialog_print_paper_type_tattoo through inflateInternal with the default component, and
 * bind wraps a view that is already inflated. A local field count of 0 means no fields are
 * observed.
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
 * The binding base of layout/dialog_print_paper_type_tattoo, which the tree lacked.
 */
public abstract class DialogPrintPaperTypeTattooBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so the reference stays fixed for the life
   * of the binding.
   */
  @NonNull
  public final ConstraintLayout clayoutSizeFolder;

  @NonNull
  public final ConstraintLayout clayoutSizeTattoo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPaperType1;

  @NonNull
  public final ImageView ivPaperType2;

  @NonNull
  public final RecyclerView rvFolderSize;

  @NonNull
  public final RecyclerView rvTattooSize;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments are assigned to the fields of the same name, in parameter order. Because
   * rvFolderSize and rvTattooSize are both RecyclerViews, swapping them would still compile but
   * point each field at the other list.
   */
  public DialogPrintPaperTypeTattooBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout clayoutSizeFolder, ConstraintLayout clayoutSizeTattoo, ImageView ivClose, ImageView ivPaperType1, ImageView ivPaperType2, RecyclerView rvFolderSize, RecyclerView rvTattooSize, TextView tvSubTitle, TextView tvSure, TextView tvTips) {
    super(_bindingComponent, _root, 0);
    this.clayoutSizeFolder = clayoutSizeFolder;
    this.clayoutSizeTattoo = clayoutSizeTattoo;
    this.ivClose = ivClose;
    this.ivPaperType1 = ivPaperType1;
    this.ivPaperType2 = ivPaperType2;
    this.rvFolderSize = rvFolderSize;
    this.rvTattooSize = rvTattooSize;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogPrintPaperTypeTattooBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent.
    return ViewDataBinding.<DialogPrintPaperTypeTattooBinding>inflateInternal(inflater, R.layout.dialog_print_paper_type_tattoo, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrintPaperTypeTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot on to inflateInternal, so the caller decides whether the layout
    // is added to root.
    return ViewDataBinding.<DialogPrintPaperTypeTattooBinding>inflateInternal(inflater, R.layout.dialog_print_paper_type_tattoo, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrintPaperTypeTattooBinding bind(@NonNull View view) {
    // The cast to this base type relies on the library building a binding for this layout id.
    return (DialogPrintPaperTypeTattooBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_print_paper_type_tattoo);
  }
}
