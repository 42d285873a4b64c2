/*
 * Holds typed references to views in the tattoo_activity_gallery layout: a spacer view, an
 * ImageView, a RecyclerView and a ConstraintTabLayout, each set once in the constructor. bind
 * wraps a root that is already inflated, while both inflate forms build the view tree first. Every
 * factory delegates to ViewDataBinding with the default component and casts the result to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.ConstraintTabLayout;
import com.pelvelix.newprint.R;

public abstract class TattooActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintTabLayout tabLayout;

  /**
   * The 0 tells the superclass this layout has no observable local fields to watch.
   */
  public TattooActivityGalleryBinding(DataBindingComponent _bindingComponent, View _root,
      View spacer, ImageView imageView, RecyclerView recyclerView, ConstraintTabLayout tabLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.spacer = spacer;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  /**
   * The cast holds only when the library's mapper returns a binding for the gallery layout id.
   */
  public static TattooActivityGalleryBinding bind(@NonNull View view) {
    return (TattooActivityGalleryBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_gallery);
  }

  @NonNull
  public static TattooActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the given parent; the parent may
    // be null.
    return (TattooActivityGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing null and false to the
    // other form.
    return (TattooActivityGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_gallery, null, false, DataBindingUtil.getDefaultComponent());
  }
}
