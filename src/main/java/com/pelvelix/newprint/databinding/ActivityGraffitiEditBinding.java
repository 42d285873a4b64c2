/*
 * Exposes typed final fields for the views of layout activity_graffiti_edit, so callers work with
 * the drawing canvas, the seek bar and the tool buttons directly. inflate and bind resolve the
 * layout through ViewDataBinding with the default DataBindingComponent.
 * ActivityGraffitiEditBindingImpl supplies the views to the constructor, which only stores them.
 * The binding has no variables and no observed fields.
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

import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.graffiti.GraffitiView;
import com.pelvelix.newprint.R;

public abstract class ActivityGraffitiEditBinding extends ViewDataBinding {
  public final View topBar;

  public final View bottomBar;

  public final GraffitiView graffitiCanvas;

  public final ImageView backButton;

  public final AutoSeekBar strokeSeekBar;

  public final StyleTextView titleText;

  public final DrawableTextView colorTool;

  public final DrawableTextView eraserTool;

  public final DrawableTextView penTool;

  public final DrawableTextView undoTool;

  public ActivityGraffitiEditBinding(DataBindingComponent _bindingComponent, View _root,
      View topBar, View bottomBar, GraffitiView graffitiCanvas, ImageView backButton,
      AutoSeekBar strokeSeekBar, StyleTextView titleText, DrawableTextView colorTool,
      DrawableTextView eraserTool, DrawableTextView penTool, DrawableTextView undoTool) {
    // Zero observed local fields, so no field change is ever delivered to this binding.
    super((Object) _bindingComponent, _root, 0);
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.graffitiCanvas = graffitiCanvas;
    this.backButton = backButton;
    this.strokeSeekBar = strokeSeekBar;
    this.titleText = titleText;
    this.colorTool = colorTool;
    this.eraserTool = eraserTool;
    this.penTool = penTool;
    this.undoTool = undoTool;
  }

  @NonNull
  public static ActivityGraffitiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() itself.
    return (ActivityGraffitiEditBinding)inflateInternal(inflater, R.layout.activity_graffiti_edit, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGraffitiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params, and attachToRoot true also adds the view to it.
    return (ActivityGraffitiEditBinding)inflateInternal(inflater, R.layout.activity_graffiti_edit, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGraffitiEditBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_graffiti_edit; the cast depends on the lookup
    // for that layout id returning this type.
    return (ActivityGraffitiEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_graffiti_edit);
  }
}
