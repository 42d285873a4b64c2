/*
 * Holds six typed handles for the user guide layout, among them a ViewPager2 and a tab layout,
 * each final and set once by the constructor. The static inflate overloads build the view tree
 * from R.layout.activity_user_guide, and bind attaches to an existing tree. In both cases
 * ViewDataBinding picks the concrete subclass and supplies the views.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvivia.common.view.ConstraintTabLayout;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final View guideView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintTabLayout tabLayout;

  @NonNull
  public final TextView pageIndicatorText;

  @NonNull
  public final DrawableTextView nextButton;

  @NonNull
  public final ViewPager2 guidePager;

  public ActivityUserGuideBinding(DataBindingComponent component, View view, View guideView,
      ImageView closeImage, ConstraintTabLayout tabLayout, TextView pageIndicatorText,
      DrawableTextView nextButton, ViewPager2 guidePager) {
    // Passes 0 local field observers, so this binding has no data-change listeners.
    super((Object) component, view, 0);
    this.guideView = guideView;
    this.closeImage = closeImage;
    this.tabLayout = tabLayout;
    this.pageIndicatorText = pageIndicatorText;
    this.nextButton = nextButton;
    this.guidePager = guidePager;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is false it only supplies layout params for the new root
    // view.
    return ViewDataBinding.<ActivityUserGuideBinding>inflateInternal(inflater, R.layout.activity_user_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityUserGuideBinding>inflateInternal(inflater, R.layout.activity_user_guide, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserGuideBinding bind(@NonNull View view) {
    // The result is cast to this type from whatever binding the registry builds for the layout.
    return (ActivityUserGuideBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_guide);
  }
}
