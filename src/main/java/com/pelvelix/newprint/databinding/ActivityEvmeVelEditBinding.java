/*
 * Declares the typed view handles for the edit screen and the static entry points that produce
 * them from R.layout.activity_tiny_label_edit. A caller either inflates a fresh view tree or binds
 * one that is already inflated. Both paths go through ViewDataBinding, which picks the concrete
 * subclass registered for the layout and gives it the located views. Every handle is final and
 * assigned once in the constructor, so the binding keeps the same view objects for its whole life.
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

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.view.EditorMenuView;
import com.pelvelix.newprint.label.widget.VoiceControlView;
import com.pelvelix.newprint.evmevel.view.DrawableImageView;
import com.pelvelix.newprint.evmevel.view.EvmeVelActionView;
import com.pelvelix.newprint.evmevel.view.EvmeVelPanelLayout;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

public abstract class ActivityEvmeVelEditBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBarView;

  @NonNull
  public final View maskView;

  @NonNull
  public final View topBarView;

  @NonNull
  public final ImageView drawImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final ImageView textImage;

  @NonNull
  public final DrawableImageView zoomInImage;

  @NonNull
  public final DrawableImageView zoomOutImage;

  @NonNull
  public final ImageView undoImage;

  @NonNull
  public final EditorMenuView editorMenu;

  @NonNull
  public final EvmeVelPanelLayout panelLayout;

  @NonNull
  public final EvmeVelActionView actionView;

  @NonNull
  public final DrawableTextView drawableText;

  @NonNull
  public final StyleTextView hintText;

  @NonNull
  public final StyleTextView subtitleText;

  @NonNull
  public final StyleTextView titleText;

  @NonNull
  public final VoiceControlView voiceControl;

  public ActivityEvmeVelEditBinding(DataBindingComponent component, View view,
      View bottomBarView, View maskView, View topBarView, ImageView drawImage,
      ImageView previewImage, ImageView rotateImage, ImageView textImage,
      DrawableImageView zoomInImage, DrawableImageView zoomOutImage, ImageView undoImage,
      EditorMenuView editorMenu, EvmeVelPanelLayout panelLayout, EvmeVelActionView actionView,
      DrawableTextView drawableText, StyleTextView hintText, StyleTextView subtitleText,
      StyleTextView titleText, VoiceControlView voiceControl) {
    // The trailing 0 tells ViewDataBinding that this binding observes no local fields, so no
    // field-change listeners are created for it.
    super((Object) component, view, 0);
    this.bottomBarView = bottomBarView;
    this.maskView = maskView;
    this.topBarView = topBarView;
    this.drawImage = drawImage;
    this.previewImage = previewImage;
    this.rotateImage = rotateImage;
    this.textImage = textImage;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
    this.undoImage = undoImage;
    this.editorMenu = editorMenu;
    this.panelLayout = panelLayout;
    this.actionView = actionView;
    this.drawableText = drawableText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.voiceControl = voiceControl;
  }

  @NonNull
  public static ActivityEvmeVelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default DataBindingComponent. With attachToRoot false, root
    // only supplies layout params and the returned root view stays detached.
    return ViewDataBinding.<ActivityEvmeVelEditBinding>inflateInternal(inflater, R.layout.activity_tiny_label_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEvmeVelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add the
    // returned root to a hierarchy.
    return ViewDataBinding.<ActivityEvmeVelEditBinding>inflateInternal(inflater, R.layout.activity_tiny_label_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEvmeVelEditBinding bind(@NonNull View view) {
    // Fetches the binding for a view already inflated from this layout through the DataBindingUtil
    // registry. The cast throws if the registry builds some other binding type for the layout.
    return (ActivityEvmeVelEditBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tiny_label_edit);
  }
}
