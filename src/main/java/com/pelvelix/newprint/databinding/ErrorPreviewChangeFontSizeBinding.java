/*
 * Base type for the font-size change preview layout, holding a seek bar and a ConstraintLayout
 * container, with static inflate and bind entry points built on the default binding component.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.AutoSeekBar;
import com.pelvelix.newprint.R;

public abstract class ErrorPreviewChangeFontSizeBinding extends ViewDataBinding {

  public final AutoSeekBar seekBar;

  public final ConstraintLayout container;

  public ErrorPreviewChangeFontSizeBinding(DataBindingComponent _bindingComponent, View _root,
      AutoSeekBar seekBar, ConstraintLayout container) {
    // Passes zero local fields, as the layout observes no values.
    super((Object) _bindingComponent, _root, 0);
    this.seekBar = seekBar;
    this.container = container;
  }

  /**
   * Inflates with the given parent; attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ErrorPreviewChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ErrorPreviewChangeFontSizeBinding>inflateInternal(inflater, R.layout.error_preview_change_font_size, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorPreviewChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ErrorPreviewChangeFontSizeBinding>inflateInternal(inflater, R.layout.error_preview_change_font_size, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used when the view was inflated elsewhere from the same layout.
   */
  public static ErrorPreviewChangeFontSizeBinding bind(@NonNull View view) {
    return (ErrorPreviewChangeFontSizeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.error_preview_change_font_size);
  }
}
