/*
 * Holds the views of layout fragment_mistake_remove_note as eleven final fields set once by the
 * constructor. Static factories inflate or bind that layout through DataBindingUtil's default
 * component. A concrete subclass supplies the looked-up views, so the fields never change after
 * the binding is returned.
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

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.mistakes.view.ChangeScaleSizeView;
import com.dorvivia.common.view.DrawableTextView;

public abstract class FragmentMistakeRemoveNoteBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final DrawableTextView noteButton;

  public final DrawableTextView removeButton;

  public final ChangeScaleSizeView scaleSizeView;

  public final View dividerView;

  public final ImageView imageView;

  public final DrawableTextView keepButton;

  public final TextView titleText;

  public final DrawableTextView confirmButton;

  public final DrawableTextView optionButton;

  public final DrawableTextView closeButton;

  /**
   * A subclass must pass the views in this parameter order, which differs from field order. The 0
   * given to super means no observable fields are tracked.
   */
  public FragmentMistakeRemoveNoteBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout contentLayout, ImageView imageView,
      DrawableTextView noteButton, DrawableTextView removeButton, DrawableTextView keepButton,
      TextView titleText, DrawableTextView confirmButton, DrawableTextView optionButton,
      DrawableTextView closeButton, View dividerView,
      ChangeScaleSizeView scaleSizeView) {
    super((Object) _bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.noteButton = noteButton;
    this.removeButton = removeButton;
    this.scaleSizeView = scaleSizeView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.keepButton = keepButton;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.optionButton = optionButton;
    this.closeButton = closeButton;
  }

  /**
   * Inflates the layout with root supplying layout params. If attachToRoot is true, root also
   * receives the new view as a child.
   */
  @NonNull
  public static FragmentMistakeRemoveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMistakeRemoveNoteBinding>inflateInternal(inflater, R.layout.fragment_mistake_remove_note, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the same layout with no parent and without attaching, leaving placement to the
   * caller.
   */
  @NonNull
  public static FragmentMistakeRemoveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMistakeRemoveNoteBinding>inflateInternal(inflater, R.layout.fragment_mistake_remove_note, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_mistake_remove_note and casts the result to this
   * type.
   */
  public static FragmentMistakeRemoveNoteBinding bind(@NonNull View view) {
    return (FragmentMistakeRemoveNoteBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mistake_remove_note);
  }
}
