/*
 * Holds typed handles for the paper usage tutorial layout: a content view, two images, a title and
 * a description text. Each is final and assigned once by the constructor. inflate builds a new
 * tree from R.layout.activity_tattoo_paper_usage_tutorial and bind wraps one that already exists.
 * Both resolve the concrete class through ViewDataBinding's registry.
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

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityTattooPaperUsageTutorialBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final StyleTextView titleText;

  @NonNull
  public final TextView descriptionText;

  public ActivityTattooPaperUsageTutorialBinding(DataBindingComponent component, View view,
      View contentView, ImageView leftImage, ImageView rightImage,
      StyleTextView titleText, TextView descriptionText) {
    // 0 observed local fields, so this binding never reacts to data changes.
    super((Object) component, view, 0);
    this.contentView = contentView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static ActivityTattooPaperUsageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only lends
    // layout params.
    return ViewDataBinding.<ActivityTattooPaperUsageTutorialBinding>inflateInternal(inflater, R.layout.activity_tattoo_paper_usage_tutorial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTattooPaperUsageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params until the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<ActivityTattooPaperUsageTutorialBinding>inflateInternal(inflater, R.layout.activity_tattoo_paper_usage_tutorial, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTattooPaperUsageTutorialBinding bind(@NonNull View view) {
    // Casts whatever the registry returns for this layout id to this type.
    return (ActivityTattooPaperUsageTutorialBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tattoo_paper_usage_tutorial);
  }
}
