/*
 * Describes the dialog_device_list layout as a background ImageView plus three ViewStubProxy
 * fields. Each proxy wraps a ViewStub whose content is inflated only on demand, and until then the
 * proxy has no inner binding. The inflate overloads build the hierarchy, and bind attaches to an
 * existing root, both through the library's default component.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class DialogDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ViewStubProxy firstStub;

  @NonNull
  public final ViewStubProxy secondStub;

  @NonNull
  public final ViewStubProxy thirdStub;

  public DialogDeviceListBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backgroundImage, ViewStubProxy firstStub, ViewStubProxy secondStub,
      ViewStubProxy thirdStub) {
    // No observable fields are registered for this layout, so the count is zero.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundImage = backgroundImage;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogDeviceListBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_device_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to the three-argument form with a null parent and no attaching.
    return ViewDataBinding.<DialogDeviceListBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_device_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeviceListBinding bind(@NonNull View view) {
    return (DialogDeviceListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_device_list);
  }
}
