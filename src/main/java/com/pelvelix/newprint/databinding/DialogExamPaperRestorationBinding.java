/*
 * Exposes one View from the dialog_exam_paper_restoration layout as restorationView, set by the
 * constructor. inflate creates the layout and its binding through the data binding library's
 * default component, with or without a parent. bind wraps a root already inflated from that
 * layout. The binding watches no observable fields.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExamPaperRestorationBinding extends ViewDataBinding {
  @NonNull
  public final View restorationView;

  public DialogExamPaperRestorationBinding(DataBindingComponent _bindingComponent, View _root,
      View restorationView) {
    // The zero local-field count means no listeners are allocated for observables.
    super((Object) _bindingComponent, _root, 0);
    this.restorationView = restorationView;
  }

  @NonNull
  public static DialogExamPaperRestorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogExamPaperRestorationBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_exam_paper_restoration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExamPaperRestorationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogExamPaperRestorationBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_exam_paper_restoration, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogExamPaperRestorationBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout, not one of its children.
    return (DialogExamPaperRestorationBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_exam_paper_restoration);
  }
}
