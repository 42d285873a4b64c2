/*
 * Binds the tattoo_fragment_draft_folder_saved_content layout. It holds six view references: a
 * ConstraintLayout, a RecyclerView, a DrawableTextView, two TextViews and a plain View. No
 * variables are declared, so it serves only as typed view access. inflate and bind forward the
 * layout resource to ViewDataBinding, which constructs the concrete subclass.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;

public abstract class TattooFragmentDraftFolderSavedContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  /**
   * Each field is set once here and is final. Which layout view fills each field is decided by the
   * subclass.
   */
  public TattooFragmentDraftFolderSavedContentBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout constraintRoot, RecyclerView contentList,
      DrawableTextView actionText, TextView titleText, TextView emptyText, View divider) {
    // No observable fields are tracked, hence the count of 0.
    super((Object) _bindingComponent, _root, 0);
    this.constraintRoot = constraintRoot;
    this.contentList = contentList;
    this.actionText = actionText;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @NonNull
  public static TattooFragmentDraftFolderSavedContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return (TattooFragmentDraftFolderSavedContentBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_draft_folder_saved_content, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooFragmentDraftFolderSavedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through. With attachToRoot false, root only supplies layout
    // parameters.
    return (TattooFragmentDraftFolderSavedContentBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_draft_folder_saved_content, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static TattooFragmentDraftFolderSavedContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating another.
    return (TattooFragmentDraftFolderSavedContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, com.pelvelix.newprint.R.layout.tattoo_fragment_draft_folder_saved_content);
  }
}
