/*
 * Exposes seven views of layout activity_portrait_anime_result as final fields and provides two
 * inflate overloads and bind to obtain an instance. Inflation and binding both go through
 * ViewDataBinding with the same layout ID, which returns the concrete binding built by
 * ActivityNorvaNexResultBindingImpl.create. That method decides which inflated view lands in each
 * field. The field names do not match the view IDs, so check the mapping in create before relying
 * on a field.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityNorvaNexResultBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final DrawableTextView firstText;

  public final Group group;

  public final ImageView image;

  public final LinearLayout container;

  public final DrawableTextView secondText;

  public final View firstView;

  public ActivityNorvaNexResultBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, DrawableTextView firstText, Group group,
      ImageView image, LinearLayout container, DrawableTextView secondText, View firstView) {
    // Zero local fields: the binding observes no data objects, so the views change only through
    // direct calls on these fields.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.group = group;
    this.image = image;
    this.container = container;
    this.secondText = secondText;
    this.firstView = firstView;
  }

  @NonNull
  public static ActivityNorvaNexResultBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityNorvaNexResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_portrait_anime_result, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNorvaNexResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityNorvaNexResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_portrait_anime_result, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate overloads, this expects the view to be the root of an already inflated
   * activity_portrait_anime_result tree.
   */
  public static ActivityNorvaNexResultBinding bind(@NonNull View view) {
    return (ActivityNorvaNexResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_portrait_anime_result);
  }
}
