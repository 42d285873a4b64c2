/*
 * Exposes two text views of the connect-guide layout and the usual ways to get the binding:
 * inflate a new tree, with or without a parent, or bind to an existing view from that layout.
 * Every path uses the default DataBindingComponent, and the object returned is the concrete
 * subclass the library maps to the layout.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ActivityConnectGuideBinding extends ViewDataBinding {

  public ActivityConnectGuideBinding(DataBindingComponent _bindingComponent, View _root, final TextView primaryText,
      final TextView secondaryText) {
    super((Object) _bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
  public final TextView primaryText;
  public final TextView secondaryText;

  @NonNull
  public static ActivityConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add getRoot()
    // to a parent itself.
    return (ActivityConnectGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_connect_guide, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityConnectGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_connect_guide, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails if the view came from a different layout.
   */
  public static ActivityConnectGuideBinding bind(@NonNull View view) {
    return (ActivityConnectGuideBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_connect_guide);
  }
}
