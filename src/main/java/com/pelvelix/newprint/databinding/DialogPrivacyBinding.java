/*
 * Gives access to the privacy dialog layout as a binding that keeps no view references. It offers
 * only inflate and bind entry points over R.layout.dialog_privacy, using the default component.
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

/**
 * The binding base of layout/dialog_privacy, which the tree lacked.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
  /**
   * The component is typed as Object, and the local field count goes straight to ViewDataBinding.
   * DialogPrivacyBindingImpl passes 0.
   */
  public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    // The layout id selects the binding that the library builds for this view.
    return (DialogPrivacyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_privacy);
  }
}
