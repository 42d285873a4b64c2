/*
 * Holds the views of layout fragment_mistake_refactoring as eleven final fields. The constructor
 * sets each field once. Static factories inflate or bind that layout through DataBindingUtil's
 * default component. A concrete subclass supplies the looked-up views, so every field is fixed by
 * the time a binding is handed out.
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
import com.dorvivia.sticker.panel.view.EditTextPanelView;

public abstract class FragmentMistakeRefactoringBinding extends ViewDataBinding {
  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout contentLayout;

  public final EditTextPanelView editPanel;

  public final ImageView imageView;

  public final DrawableTextView refactorButton;

  public final ChangeScaleSizeView scaleSizeView;

  public final DrawableTextView cancelButton;

  public final View dividerView;

  public final TextView titleText;

  public final DrawableTextView confirmButton;

  public final DrawableTextView saveButton;

  /**
   * Parameter order differs from field order, so a subclass must pass each view in exactly this
   * sequence. The 0 given to super means the binding tracks no observable fields.
   */
  public FragmentMistakeRefactoringBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout, ImageView imageView,
      EditTextPanelView editPanel, DrawableTextView refactorButton, DrawableTextView cancelButton,
      TextView titleText, DrawableTextView confirmButton, DrawableTextView saveButton,
      View dividerView, ChangeScaleSizeView scaleSizeView) {
    super((Object) _bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.editPanel = editPanel;
    this.imageView = imageView;
    this.refactorButton = refactorButton;
    this.scaleSizeView = scaleSizeView;
    this.cancelButton = cancelButton;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.saveButton = saveButton;
  }

  /**
   * Inflates the layout with root supplying layout params. When attachToRoot is true, the new view
   * is also added to root as a child.
   */
  @NonNull
  public static FragmentMistakeRefactoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMistakeRefactoringBinding>inflateInternal(inflater, R.layout.fragment_mistake_refactoring, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. The root view gets no container layout params
   * until the caller places it.
   */
  @NonNull
  public static FragmentMistakeRefactoringBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMistakeRefactoringBinding>inflateInternal(inflater, R.layout.fragment_mistake_refactoring, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_mistake_refactoring, then casts the generic result
   * to this type.
   */
  public static FragmentMistakeRefactoringBinding bind(@NonNull View view) {
    return (FragmentMistakeRefactoringBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mistake_refactoring);
  }
}
