/*
 * Gives typed access to the views of the dialog_chat_volume layout: three ImageView fields and a
 * StepSeekBar, each set once by the constructor. Callers get an instance in one of two ways.
 * inflate builds the layout and lets the data binding library create the concrete binding for the
 * new root. bind wraps a root view that was already inflated from this layout. The layout declares
 * no observed fields, so the base class is given a count of zero.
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

import com.pelvelix.newprint.wifi.view.StepSeekBar;

public abstract class DialogChatVolumeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final StepSeekBar volumeSeekBar;

  public DialogChatVolumeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView leftIcon, ImageView middleIcon, ImageView rightIcon, StepSeekBar volumeSeekBar) {
    // The zero is the number of observable fields this binding watches, which sizes the listener
    // storage in the base class.
    super((Object) _bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
    this.volumeSeekBar = volumeSeekBar;
  }

  @NonNull
  public static DialogChatVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<DialogChatVolumeBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_chat_volume, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChatVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogChatVolumeBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_chat_volume, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this creates no views; the view has to be the root of an inflated
   * dialog_chat_volume layout.
   */
  public static DialogChatVolumeBinding bind(@NonNull View view) {
    return (DialogChatVolumeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_chat_volume);
  }
}
