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

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class FragmentMistakeOcrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DrawableTextView firstButton;

  @NonNull
  public final DrawableTextView secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DrawableTextView thirdButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DrawableTextView fourthButton;

  @NonNull
  public final View overlayView;

  public FragmentMistakeOcrBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, DrawableTextView firstButton, DrawableTextView secondButton,
      TextView titleText, DrawableTextView thirdButton, TextView subtitleText,
      DrawableTextView fourthButton, View overlayView) {
    // The local field count is 0, so no observable objects are registered and field changes never
    // trigger a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.thirdButton = thirdButton;
    this.subtitleText = subtitleText;
    this.fourthButton = fourthButton;
    this.overlayView = overlayView;
  }

  @NonNull
  public static FragmentMistakeOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the binding class through the default DataBindingComponent.
    return ViewDataBinding.<FragmentMistakeOcrBinding>inflateInternal(inflater, R.layout.fragment_mistake_ocr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMistakeOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so the caller must attach the returned root to a
    // container.
    return ViewDataBinding.<FragmentMistakeOcrBinding>inflateInternal(inflater, R.layout.fragment_mistake_ocr, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMistakeOcrBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_mistake_ocr. The result is cast to this type.
    return (FragmentMistakeOcrBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mistake_ocr);
  }
}
