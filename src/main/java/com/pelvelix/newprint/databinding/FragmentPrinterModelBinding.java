/*
 * Holds layout fragment_printer_model's single ComposeView. Static factories inflate or bind that
 * layout through DataBindingUtil's default component. The constructor records the view once and
 * tracks no observable fields.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class FragmentPrinterModelBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public FragmentPrinterModelBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView) {
    super((Object) _bindingComponent, _root, 0);
    this.composeView = composeView;
  }

  /**
   * Inflates with root as parent for layout params. attachToRoot decides whether the view is also
   * added to root.
   */
  @NonNull
  public static FragmentPrinterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPrinterModelBinding>inflateInternal(inflater, R.layout.fragment_printer_model, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentPrinterModelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPrinterModelBinding>inflateInternal(inflater, R.layout.fragment_printer_model, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout and casts the result to this type.
   */
  public static FragmentPrinterModelBinding bind(@NonNull View view) {
    return (FragmentPrinterModelBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_printer_model);
  }
}
