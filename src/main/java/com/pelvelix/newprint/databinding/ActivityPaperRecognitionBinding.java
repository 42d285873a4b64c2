/*
 * Gives typed access to three plain views of layout activity_paper_recognition through final
 * fields, with two inflate overloads and bind as the ways to get an instance. Each path goes
 * through ViewDataBinding with that layout ID and casts the result.
 * ActivityPaperRecognitionBindingImpl.create chooses which inflated view fills each field.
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
import com.pelvelix.newprint.R;

public abstract class ActivityPaperRecognitionBinding extends ViewDataBinding {

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public ActivityPaperRecognitionBinding(DataBindingComponent _bindingComponent, View _root,
      View firstView, View secondView, View thirdView) {
    // No local fields are observed, so this binding never rebinds in response to data changes.
    super((Object) _bindingComponent, _root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @NonNull
  public static ActivityPaperRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityPaperRecognitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_recognition, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaperRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityPaperRecognitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_recognition, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that is the root of an inflated activity_paper_recognition layout.
   */
  public static ActivityPaperRecognitionBinding bind(@NonNull View view) {
    return (ActivityPaperRecognitionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_paper_recognition);
  }
}
