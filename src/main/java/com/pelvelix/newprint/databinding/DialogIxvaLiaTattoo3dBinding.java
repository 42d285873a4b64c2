/*
 * Typed entry points for R.layout.dialog_lucky_star_tattoo_3d. The static bind and inflate methods
 * pass that layout id and the default binding component to ViewDataBinding, then cast the binding
 * it returns to this type. The class declares no view fields and no variables, so callers reach
 * views through the root.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class DialogIxvaLiaTattoo3dBinding extends ViewDataBinding {
  public DialogIxvaLiaTattoo3dBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * For a view already inflated from this layout. The cast throws ClassCastException if the
   * binding found or built for the view has another type.
   */
  public static DialogIxvaLiaTattoo3dBinding bind(@NonNull View view) {
    return (DialogIxvaLiaTattoo3dBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_lucky_star_tattoo_3d);
  }

  @NonNull
  public static DialogIxvaLiaTattoo3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogIxvaLiaTattoo3dBinding)inflateInternal(inflater, R.layout.dialog_lucky_star_tattoo_3d, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIxvaLiaTattoo3dBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller must
    // add the returned root to a hierarchy.
    return (DialogIxvaLiaTattoo3dBinding)inflateInternal(inflater, R.layout.dialog_lucky_star_tattoo_3d, null, false, DataBindingUtil.getDefaultComponent());
  }
}
