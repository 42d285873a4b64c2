/*
 * Binds the tattoo_fragment_draft_folder_documents layout. It holds six view references: a
 * ConstraintLayout, a RecyclerView, a DrawableTextView, two TextViews and a plain View. It
 * declares no variables, so it only gives typed access to views. inflate and bind pass the layout
 * resource to ViewDataBinding, which builds the concrete subclass.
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

public abstract class TattooFragmentDraftFolderDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  /**
   * Each field is assigned once here and is final. The subclass decides which view of the layout
   * lands in each one.
   */
  public TattooFragmentDraftFolderDocumentsBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout constraintRoot, RecyclerView documentsList,
      DrawableTextView actionText, TextView titleText, TextView emptyText, View divider) {
    // The local field count is 0 because there are no observable variables.
    super((Object) _bindingComponent, _root, 0);
    this.constraintRoot = constraintRoot;
    this.documentsList = documentsList;
    this.actionText = actionText;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @NonNull
  public static TattooFragmentDraftFolderDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default binding component.
    return (TattooFragmentDraftFolderDocumentsBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_draft_folder_documents, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooFragmentDraftFolderDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to the inflater. With attachToRoot false, root only
    // supplies layout parameters.
    return (TattooFragmentDraftFolderDocumentsBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_draft_folder_documents, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static TattooFragmentDraftFolderDocumentsBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (TattooFragmentDraftFolderDocumentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, com.pelvelix.newprint.R.layout.tattoo_fragment_draft_folder_documents);
  }
}
