/*
 * Holds the binding of an included header layout for the tattoo_activity_material_list screen,
 * exposed as the layoutHead field. The static bind and inflate methods delegate to ViewDataBinding
 * with this layout id and the default component and cast the result to this type. The included
 * header is observed, so the concrete subclass can react when that child binding changes.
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
import com.pelvelix.newprint.R;

public abstract class TattooActivityMaterialListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeadBinding layoutHead;

  public TattooActivityMaterialListBinding(DataBindingComponent _bindingComponent, View _root,
      LayoutHeadBinding layoutHead) {
    // The 1 tells the superclass there is one observable local field: the included layoutHead
    // binding, which the subclass's onFieldChange handles as local field 0.
    super((Object) _bindingComponent, _root, 1);
    this.layoutHead = layoutHead;
  }

  public static TattooActivityMaterialListBinding bind(@NonNull View view) {
    // The cast holds only when the mapper recognises the root as this layout.
    return (TattooActivityMaterialListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_material_list);
  }

  @NonNull
  public static TattooActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (TattooActivityMaterialListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_material_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TattooActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root is returned detached.
    return (TattooActivityMaterialListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_material_list, null, false, DataBindingUtil.getDefaultComponent());
  }
}
