/*
 * Exposes two image views and a divider from the activity_create_portrait_anime layout, plus
 * inflate and bind entry points that build or attach the binding through the default
 * DataBindingComponent. The casts succeed only while that layout resolves to this binding type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ActivityCreateNorvaNexBinding extends ViewDataBinding {

  public ActivityCreateNorvaNexBinding(DataBindingComponent _bindingComponent, View _root, final ImageView firstImage,
      final ImageView secondImage, final View divider) {
    // Passes 0 as the number of observable local fields, so nothing here is watched for changes.
    super((Object) _bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.divider = divider;
  }
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final View divider;

  @NonNull
  public static ActivityCreateNorvaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityCreateNorvaNexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_portrait_anime, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateNorvaNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return (ActivityCreateNorvaNexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_portrait_anime, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateNorvaNexBinding bind(@NonNull View view) {
    // The given view must come from activity_create_portrait_anime for the cast to hold.
    return (ActivityCreateNorvaNexBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_create_portrait_anime);
  }
}
