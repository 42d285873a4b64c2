/*
 * Binds the tattoo_fragment_home_new layout. It holds seven view references, among them a
 * RecyclerView, a DrawableTextView and a PrintCategoryView. No variables are declared, so it only
 * offers typed view access. inflate and bind forward the layout resource to ViewDataBinding, which
 * builds the concrete subclass.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.DrawableTextView;

public abstract class TattooFragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final View topBar;

  @NonNull
  public final View searchBar;

  @NonNull
  public final View banner;

  @NonNull
  public final View footer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final PrintCategoryView categoryView;

  /**
   * Each of the seven fields is assigned once and is final. The subclass picks which layout view
   * fills each.
   */
  public TattooFragmentHomeNewBinding(DataBindingComponent _bindingComponent, View _root,
      View topBar, View searchBar, View banner, View footer, RecyclerView recyclerList,
      DrawableTextView actionText, PrintCategoryView categoryView) {
    // The local field count is 0 because nothing observable is bound.
    super((Object) _bindingComponent, _root, 0);
    this.topBar = topBar;
    this.searchBar = searchBar;
    this.banner = banner;
    this.footer = footer;
    this.recyclerList = recyclerList;
    this.actionText = actionText;
    this.categoryView = categoryView;
  }

  @NonNull
  public static TattooFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default binding component.
    return (TattooFragmentHomeNewBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_home_new, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through. With attachToRoot false, root only supplies layout
    // parameters.
    return (TattooFragmentHomeNewBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_home_new, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static TattooFragmentHomeNewBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating one.
    return (TattooFragmentHomeNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        com.pelvelix.newprint.R.layout.tattoo_fragment_home_new);
  }
}
