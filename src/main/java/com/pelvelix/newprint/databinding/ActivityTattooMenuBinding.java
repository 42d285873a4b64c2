/*
 * Declares the typed holder for the tattoo menu screen: an included head layout exposed as its own
 * LayoutHeadBinding, and a RecyclerView. inflate and bind resolve R.layout.activity_tattoo_menu
 * through the default component and cast the result to this type.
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
import com.pelvelix.newprint.R;

public abstract class ActivityTattooMenuBinding extends ViewDataBinding {
  /**
   * Holds a nested binding object, not a View, so the head layout's own views are reached through
   * it.
   */
  @NonNull
  public final LayoutHeadBinding headLayout;

  @NonNull
  public final RecyclerView menuList;

  public ActivityTattooMenuBinding(DataBindingComponent _bindingComponent,
      View _root, LayoutHeadBinding headLayout,
      RecyclerView menuList) {
    // The 1 sizes the base class's array of observed local fields; the other layouts here pass 0,
    // and in the print screen binding the included layout is handled as local field id 0.
    super((Object) _bindingComponent, _root, 1);
    this.headLayout = headLayout;
    this.menuList = menuList;
  }

  /**
   * With attachToRoot false the parent only provides layout params for the inflated root.
   */
  @NonNull
  public static ActivityTattooMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTattooMenuBinding>inflateInternal(inflater, R.layout.activity_tattoo_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTattooMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTattooMenuBinding>inflateInternal(inflater, R.layout.activity_tattoo_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of activity_tattoo_menu.
   */
  public static ActivityTattooMenuBinding bind(@NonNull View view) {
    return (ActivityTattooMenuBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tattoo_menu);
  }
}
