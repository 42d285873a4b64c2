/*
 * Holds ten views of layout activity_paper_restoration: two plain views, two images, a
 * LinearLayout container and five DrawableTextView items. The two inflate overloads and bind all
 * go through ViewDataBinding with this layout ID and cast the binding it returns.
 * ActivityPaperRestorationBindingImpl.create decides which view fills each field. The fields are
 * final and assigned once in the constructor, so they keep pointing at the same views for the life
 * of the binding.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityPaperRestorationBinding extends ViewDataBinding {

  public final View firstView;

  public final View secondView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final LinearLayout container;

  public final DrawableTextView firstText;

  public final DrawableTextView secondText;

  public final DrawableTextView thirdText;

  public final DrawableTextView fourthText;

  public final DrawableTextView fifthText;

  public ActivityPaperRestorationBinding(DataBindingComponent _bindingComponent, View _root,
      View firstView, View secondView, ImageView firstImage,
      ImageView secondImage, LinearLayout container, DrawableTextView firstText,
      DrawableTextView secondText, DrawableTextView thirdText, DrawableTextView fourthText,
      DrawableTextView fifthText) {
    // Passes 0 local fields, so no observable data is tracked and no automatic rebind follows a
    // data change.
    super((Object) _bindingComponent, _root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Same as the three-argument overload called with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityPaperRestorationBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityPaperRestorationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_restoration, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaperRestorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityPaperRestorationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_restoration, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_paper_restoration tree; ViewDataBinding resolves the
   * binding type from the layout ID given here.
   */
  public static ActivityPaperRestorationBinding bind(@NonNull View view) {
    return (ActivityPaperRestorationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_paper_restoration);
  }
}
