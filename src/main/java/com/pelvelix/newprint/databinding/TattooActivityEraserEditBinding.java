/*
 * Exposes the views of the tattoo_activity_eraser_edit layout as final fields filled once in the
 * constructor, among them a GraffitiView, a ConstraintLayout and six numbered eraser image views.
 * A screen gets it through inflate, which creates the view tree, or bind, which wraps a tree that
 * already exists. Both hand the layout id and the default DataBindingComponent to ViewDataBinding.
 * With no binding variables, the fields are all a caller uses.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorvivia.common.view.graffiti.GraffitiView;
import com.pelvelix.newprint.R;

/**
 * The binding base of layout/tattoo_activity_eraser_edit, which the tree lacked.
 */
public abstract class TattooActivityEraserEditBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GraffitiView graffitiView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivEraser1;

  @NonNull
  public final ImageView ivEraser2;

  @NonNull
  public final ImageView ivEraser3;

  @NonNull
  public final ImageView ivEraser4;

  @NonNull
  public final ImageView ivEraser5;

  @NonNull
  public final ImageView ivEraser6;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View viewBottom;

  /**
   * Arguments map one to one onto fields in declaration order. Swapping two of the same type, such
   * as the ImageViews, would still compile but wire the wrong view. Zero observable fields are
   * passed to super, so no data changes are tracked.
   */
  public TattooActivityEraserEditBinding(DataBindingComponent _bindingComponent, View _root, View bgTitle, ConstraintLayout clContent, GraffitiView graffitiView, ImageView ivBack, ImageView ivClose, ImageView ivContent, ImageView ivEraser1, ImageView ivEraser2, ImageView ivEraser3, ImageView ivEraser4, ImageView ivEraser5, ImageView ivEraser6, ImageView ivFinish, ImageView ivLeft, ImageView ivRight, View viewBottom) {
    super(_bindingComponent, _root, 0);
    this.bgTitle = bgTitle;
    this.clContent = clContent;
    this.graffitiView = graffitiView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivEraser1 = ivEraser1;
    this.ivEraser2 = ivEraser2;
    this.ivEraser3 = ivEraser3;
    this.ivEraser4 = ivEraser4;
    this.ivEraser5 = ivEraser5;
    this.ivEraser6 = ivEraser6;
    this.ivFinish = ivFinish;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static TattooActivityEraserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<TattooActivityEraserEditBinding>inflateInternal(inflater, R.layout.tattoo_activity_eraser_edit, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooActivityEraserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false gives correct layout params while leaving the add to
    // the caller, as a fragment's onCreateView or a list adapter needs.
    return ViewDataBinding.<TattooActivityEraserEditBinding>inflateInternal(inflater, R.layout.tattoo_activity_eraser_edit, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing root instead of inflating. The view must carry this layout's binding tag,
   * which is set when the layout is inflated through data binding.
   */
  public static TattooActivityEraserEditBinding bind(@NonNull View view) {
    return (TattooActivityEraserEditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_eraser_edit);
  }
}
