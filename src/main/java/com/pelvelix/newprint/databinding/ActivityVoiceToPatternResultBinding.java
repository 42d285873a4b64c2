/*
 * Exposes the views of the voice-to-pattern result screen as public final fields and provides
 * static inflate and bind entry points for R.layout.activity_voice_to_pattern_result. Each entry
 * point passes that layout id and the default binding component to the ViewDataBinding runtime,
 * which builds the concrete binding and returns it cast to this type. The constructor is the only
 * place the fields are written, so a binding keeps the views it was built with for its whole life.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityVoiceToPatternResultBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View footerView;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final DrawableTextView patternButton;

  @NonNull
  public final DrawableTextView printButton;

  @NonNull
  public final DrawableTextView retryButton;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final DrawableTextView saveButton;

  @NonNull
  public final DrawableTextView shareButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView waveAnimation;

  /**
   * The arguments are positional and come in a different order from the field declarations. Many
   * share the type View or DrawableTextView, so a caller that swaps two of them still compiles but
   * puts the wrong view in a field.
   */
  public ActivityVoiceToPatternResultBinding(DataBindingComponent _bindingComponent, View _root,
      View backgroundView, Group contentGroup, ImageView backImage,
      ImageView micImage, LottieAnimationView waveAnimation, TextView titleText,
      DrawableTextView retryButton, DrawableTextView saveButton,
      DrawableTextView shareButton, DrawableTextView printButton, TextView tipText,
      DrawableTextView patternButton, View bottomDivider, ConstraintLayout resultLayout,
      View emptyView, ConstraintLayout bottomLayout, View footerView) {
    // The last argument is the count of observable local fields. It is zero because this binding
    // watches no observable data.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.contentGroup = contentGroup;
    this.backImage = backImage;
    this.micImage = micImage;
    this.waveAnimation = waveAnimation;
    this.titleText = titleText;
    this.retryButton = retryButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.printButton = printButton;
    this.tipText = tipText;
    this.patternButton = patternButton;
    this.bottomDivider = bottomDivider;
    this.resultLayout = resultLayout;
    this.emptyView = emptyView;
    this.bottomLayout = bottomLayout;
    this.footerView = footerView;
  }

  @NonNull
  public static ActivityVoiceToPatternResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root view is created detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivityVoiceToPatternResultBinding>inflateInternal(inflater, R.layout.activity_voice_to_pattern_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceToPatternResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVoiceToPatternResultBinding>inflateInternal(inflater, R.layout.activity_voice_to_pattern_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoiceToPatternResultBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating one. The view should be a root inflated
    // from this layout id, because the runtime looks up the binding by that id and the result is
    // cast to this type.
    return (ActivityVoiceToPatternResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_voice_to_pattern_result);
  }
}
