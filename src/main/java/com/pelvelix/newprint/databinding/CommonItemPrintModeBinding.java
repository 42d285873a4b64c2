/*
 * Abstract binding for the common_item_print_mode layout that exposes the layout's root
 * ConstraintLayout as a field. It offers static inflate and bind helpers, and each one goes
 * through ViewDataBinding with the default DataBindingComponent.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class CommonItemPrintModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  public CommonItemPrintModeBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout layout) {
    // The Object cast selects the base constructor overload that takes the component as Object.
    // Zero means no observable fields are tracked for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.layout = layout;
  }

  @NonNull
  public static CommonItemPrintModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<CommonItemPrintModeBinding>inflateInternal(inflater, R.layout.common_item_print_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemPrintModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the view comes
    // back detached.
    return ViewDataBinding.<CommonItemPrintModeBinding>inflateInternal(inflater, R.layout.common_item_print_mode, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemPrintModeBinding bind(@NonNull View view) {
    // Casts what the library returns for this layout id, so the view must be the root of an
    // inflated common_item_print_mode layout.
    return (CommonItemPrintModeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_item_print_mode);
  }
}
