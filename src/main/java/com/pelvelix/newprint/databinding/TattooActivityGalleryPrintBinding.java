/*
 * Holds typed references to views in the tattoo_activity_gallery_print layout: a spacer view, two
 * ImageViews, a TextView and a footer view, assigned once in the constructor. The static bind and
 * inflate methods hand the layout id and the default component to ViewDataBinding and cast what it
 * returns to this type. They differ only in whether the tree already exists or is inflated here.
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
import com.pelvelix.newprint.R;

public abstract class TattooActivityGalleryPrintBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View footer;

  /**
   * The 0 passed to the superclass is the number of observable local fields, which this layout
   * does not use.
   */
  public TattooActivityGalleryPrintBinding(DataBindingComponent _bindingComponent, View _root,
      View spacer, ImageView imageView, ImageView thumbnailView, TextView textView, View footer) {
    super((Object) _bindingComponent, _root, 0);
    this.spacer = spacer;
    this.imageView = imageView;
    this.thumbnailView = thumbnailView;
    this.textView = textView;
    this.footer = footer;
  }

  /**
   * Works only on a root inflated from tattoo_activity_gallery_print; the cast relies on the
   * mapper returning this layout's binding.
   */
  public static TattooActivityGalleryPrintBinding bind(@NonNull View view) {
    return (TattooActivityGalleryPrintBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_gallery_print);
  }

  @NonNull
  public static TattooActivityGalleryPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (TattooActivityGalleryPrintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_gallery_print, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooActivityGalleryPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root stays detached until the caller adds it.
    return (TattooActivityGalleryPrintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_gallery_print, null, false, DataBindingUtil.getDefaultComponent());
  }
}
