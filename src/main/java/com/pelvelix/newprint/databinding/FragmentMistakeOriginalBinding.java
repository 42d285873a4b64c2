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

public abstract class FragmentMistakeOriginalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DrawableTextView firstButton;

  @NonNull
  public final DrawableTextView secondButton;

  @NonNull
  public final DrawableTextView thirdButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DrawableTextView fourthButton;

  @NonNull
  public final DrawableTextView fifthButton;

  @NonNull
  public final DrawableTextView sixthButton;

  @NonNull
  public final View overlayView;

  /**
   * This field must receive a ChangeScaleSizeView from the layout, or the concrete binding's cast
   * throws while it is being built.
   */
  @NonNull
  public final ChangeScaleSizeView scaleSizeView;

  public FragmentMistakeOriginalBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imageView,
      DrawableTextView firstButton, DrawableTextView secondButton, DrawableTextView thirdButton,
      TextView titleText, DrawableTextView fourthButton, DrawableTextView fifthButton,
      DrawableTextView sixthButton, View overlayView, ChangeScaleSizeView scaleSizeView) {
    // With a local field count of 0, this binding tracks no observable objects.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.overlayView = overlayView;
    this.scaleSizeView = scaleSizeView;
  }

  @NonNull
  public static FragmentMistakeOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has no effect, because there is no container to add to.
    return ViewDataBinding.<FragmentMistakeOriginalBinding>inflateInternal(inflater, R.layout.fragment_mistake_original, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMistakeOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned unattached, with its
    // top-level layout params unresolved.
    return ViewDataBinding.<FragmentMistakeOriginalBinding>inflateInternal(inflater, R.layout.fragment_mistake_original, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMistakeOriginalBinding bind(@NonNull View view) {
    // The view must come from fragment_mistake_original. The cast narrows the result to this type.
    return (FragmentMistakeOriginalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mistake_original);
  }
}
