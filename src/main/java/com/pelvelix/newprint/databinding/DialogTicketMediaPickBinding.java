/*
 * Base type for the media pick dialog layout: it holds the one view the layout exposes and offers
 * static inflate and bind entry points that use the default binding component.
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

public abstract class DialogTicketMediaPickBinding extends ViewDataBinding {

  public final View mediaPickView;

  public DialogTicketMediaPickBinding(DataBindingComponent _bindingComponent, View _root, View mediaPickView) {
    // Zero local fields, since this layout observes nothing.
    super((Object) _bindingComponent, _root, 0);
    this.mediaPickView = mediaPickView;
  }

  @NonNull
  public static DialogTicketMediaPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<DialogTicketMediaPickBinding>inflateInternal(inflater, R.layout.dialog_ticket_media_pick, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketMediaPickBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogTicketMediaPickBinding>inflateInternal(inflater, R.layout.dialog_ticket_media_pick, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static DialogTicketMediaPickBinding bind(@NonNull View view) {
    return (DialogTicketMediaPickBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ticket_media_pick);
  }
}
