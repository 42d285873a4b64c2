package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the media pick dialog. Only mediaPickView is exposed as a field.
 */
public abstract class DialogTicketMediaPickBinding extends ViewDataBinding {

  public final View mediaPickView;

  public DialogTicketMediaPickBinding(DataBindingComponent _bindingComponent, View _root, View mediaPickView) {
    // Zero observable fields, so no change listeners are ever registered.
    super((Object) _bindingComponent, _root, 0);
    this.mediaPickView = mediaPickView;
  }

  @NonNull
  public static DialogTicketMediaPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All factories use the same layout resource and the default component.
    return ViewDataBinding.<DialogTicketMediaPickBinding>inflateInternal(inflater, 2131493177, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketMediaPickBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogTicketMediaPickBinding>inflateInternal(inflater, 2131493177, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTicketMediaPickBinding bind(@NonNull View view) {
    return (DialogTicketMediaPickBinding)bind(DataBindingUtil.getDefaultComponent(), view, 2131493177);
  }
}
