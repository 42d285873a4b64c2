/*
 * Holds eight views of layout activity_paper_reconstruction, including the EditTextPanelView
 * sticker panel, and offers two inflate overloads and bind to obtain an instance. All three go
 * through ViewDataBinding with the same layout ID, and
 * ActivityPaperReconstructionBindingImpl.create chooses the view put in each field. getImageView
 * returns the panel field, so any code that uses it depends on editPanel having been filled.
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

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.sticker.panel.view.EditTextPanelView;
import com.pelvelix.newprint.R;

public abstract class ActivityPaperReconstructionBinding extends ViewDataBinding {

  public final View firstView;

  public final View secondView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final EditTextPanelView editPanel;

  public final DrawableTextView firstText;

  public final DrawableTextView secondText;

  public final DrawableTextView thirdText;

  public ActivityPaperReconstructionBinding(DataBindingComponent _bindingComponent, View _root,
      View firstView, View secondView, ImageView firstImage,
      ImageView secondImage, EditTextPanelView editPanel, DrawableTextView firstText,
      DrawableTextView secondText, DrawableTextView thirdText) {
    // Zero observed local fields: the views change only through direct calls on these fields.
    super((Object) _bindingComponent, _root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.editPanel = editPanel;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * The view the paper image is laid out in is the sticker panel (panel_view): recognised text is
   * scaled from image pixels to its width.
   */
  @NonNull
  public View getImageView() {
    // Same object as editPanel, typed as a plain View.
    return editPanel;
  }

  @NonNull
  public static ActivityPaperReconstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a window
    // or container.
    return (ActivityPaperReconstructionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_reconstruction, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaperReconstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityPaperReconstructionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_reconstruction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind needs the root of a tree inflated from activity_paper_reconstruction.
   */
  public static ActivityPaperReconstructionBinding bind(@NonNull View view) {
    return (ActivityPaperReconstructionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_paper_reconstruction);
  }
}
