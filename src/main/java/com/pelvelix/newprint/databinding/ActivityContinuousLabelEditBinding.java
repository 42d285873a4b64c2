/*
 * Declares the binding for the continuous-label editor: thirteen view fields, three nullable
 * Integer variables that feed text and an icon, and the factory methods that inflate or bind the
 * layout. Callers set the variables through the abstract setters. The concrete subclass implements
 * each setter by storing the value, marking a dirty bit and scheduling a rebind. Writing the
 * m-fields directly skips that marking, so the views would not update. The inflate and bind
 * methods all use the default DataBindingComponent and cast the result to this type.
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

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.view.EditorMenuView;
import com.pelvelix.newprint.evmevel.view.ContinuousLabelActionView;
import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.sticker.panel.view.StickerPanelView;

public abstract class ActivityContinuousLabelEditBinding extends ViewDataBinding {

  public Integer mSizeMode;
  /**
   * Shown in widthText as the number followed by mm.
   */
  public Integer mWidthValue;
  /**
   * Shown in sizeValueText, in the format chosen by mSizeMode.
   */
  public Integer mHeightValue;

  public ActivityContinuousLabelEditBinding(DataBindingComponent _bindingComponent, View _root, final ContinuousLabelActionView actionBar,
      final ConstraintLayout toolbarLayout, final ConstraintLayout canvasLayout,
      final BackPageImageView backPageImage, final ImageView sizeIcon, final ImageView unitIcon,
      final EditorMenuView editorMenu, final StickerPanelView stickerPanel,
      final DrawableTextView sizeValueText, final StyleTextView titleText,
      final StyleTextView subtitleText, final DrawableTextView widthText, final View dividerView) {
    super((Object) _bindingComponent, _root, 0);
    this.actionBar = actionBar;
    this.toolbarLayout = toolbarLayout;
    this.canvasLayout = canvasLayout;
    this.backPageImage = backPageImage;
    this.sizeIcon = sizeIcon;
    this.unitIcon = unitIcon;
    this.editorMenu = editorMenu;
    this.stickerPanel = stickerPanel;
    this.sizeValueText = sizeValueText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.widthText = widthText;
    this.dividerView = dividerView;
  }
  public final ContinuousLabelActionView actionBar;
  public final ConstraintLayout toolbarLayout;
  public final ConstraintLayout canvasLayout;
  public final BackPageImageView backPageImage;
  public final ImageView sizeIcon;
  public final ImageView unitIcon;
  public final EditorMenuView editorMenu;
  public final StickerPanelView stickerPanel;
  public final DrawableTextView sizeValueText;
  public final StyleTextView titleText;
  public final StyleTextView subtitleText;
  public final DrawableTextView widthText;
  public final View dividerView;

  /**
   * An implementation must store the value and mark it dirty before scheduling a rebind, because
   * executeBindings writes only the views whose bits are set.
   */
  public abstract void setSizeMode(@Nullable Integer sizeMode);
  public abstract void setWidthValue(@Nullable Integer widthValue);
  public abstract void setHeightValue(@Nullable Integer heightValue);

  @NonNull
  public static ActivityContinuousLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params; it becomes the parent only when attachToRoot is true.
    return (ActivityContinuousLabelEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_continuous_label_edit, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContinuousLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityContinuousLabelEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_continuous_label_edit, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContinuousLabelEditBinding bind(@NonNull View view) {
    return (ActivityContinuousLabelEditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_continuous_label_edit);
  }
}
