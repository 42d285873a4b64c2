/*
 * Binds the tattoo_fragment_material_list layout, with no view fields or variables. Its inflate
 * and bind methods pass the layout resource to ViewDataBinding, which creates the concrete
 * binding.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TattooFragmentMaterialListBinding extends ViewDataBinding {
  /**
   * Unlike the other bindings here, the caller supplies the component as a plain Object and
   * chooses the local field count.
   */
  public TattooFragmentMaterialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TattooFragmentMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default binding component.
    return (TattooFragmentMaterialListBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_material_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooFragmentMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass to the inflater unchanged.
    return (TattooFragmentMaterialListBinding) ViewDataBinding.inflateInternal(inflater,
        com.pelvelix.newprint.R.layout.tattoo_fragment_material_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static TattooFragmentMaterialListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (TattooFragmentMaterialListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        com.pelvelix.newprint.R.layout.tattoo_fragment_material_list);
  }
}
