/*
 * Exposes the close icon, divider, list and confirm button of the paper type dialog as public
 * final fields, and offers inflate and bind entry points for R.layout.common_dialog_paper_type.
 * The runtime builds the concrete binding from that layout id and assigns each field once in the
 * constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import com.pelvelix.newprint.R;

public abstract class CommonDialogPaperTypeBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView paperTypeList;

  @NonNull
  public final DrawableTextThemeView confirmButton;

  /**
   * Field order and argument order differ: dividerView is the last argument even though it is
   * declared first, and as a plain View any view could be passed there.
   */
  public CommonDialogPaperTypeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeImage, RecyclerView paperTypeList, DrawableTextThemeView confirmButton,
      View dividerView) {
    // No observable local fields are registered.
    super((Object) _bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.paperTypeList = paperTypeList;
    this.confirmButton = confirmButton;
    this.dividerView = dividerView;
  }

  @NonNull
  public static CommonDialogPaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root to a window or parent itself.
    return ViewDataBinding.<CommonDialogPaperTypeBinding>inflateInternal(inflater, R.layout.common_dialog_paper_type, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonDialogPaperTypeBinding>inflateInternal(inflater, R.layout.common_dialog_paper_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogPaperTypeBinding bind(@NonNull View view) {
    return (CommonDialogPaperTypeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_dialog_paper_type);
  }
}
