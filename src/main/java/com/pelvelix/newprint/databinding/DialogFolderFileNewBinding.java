/*
 * Binding for the dialog_folder_file_new layout that exposes no views. The constructor only
 * forwards the binding component, root and observed-field count to the base class. inflate creates
 * the layout and its binding through the library's default component, either attached to a parent
 * or detached. bind wraps a root view already inflated from that layout.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFolderFileNewBinding extends ViewDataBinding {
  /**
   * The local-field count is passed through unchanged, so the caller decides how many observable
   * slots the base class reserves.
   */
  public DialogFolderFileNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFolderFileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogFolderFileNewBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_folder_file_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFolderFileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogFolderFileNewBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_folder_file_new, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFolderFileNewBinding bind(@NonNull View view) {
    return (DialogFolderFileNewBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_folder_file_new);
  }
}
