/*
 * Declares the typed holder for the service ticket list screen: a background view, two images and
 * a RecyclerView, plus inflate and bind factories that use R.layout.activity_service_ticket_list
 * and the default component. The concrete subclass ActivityServiceTicketListBindingImpl fills the
 * fields, and its create sets leftImage from fab_add and rightImage from iv_back.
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
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;

public abstract class ActivityServiceTicketListBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView ticketList;

  public ActivityServiceTicketListBinding(DataBindingComponent _bindingComponent,
      View _root, View backgroundView,
      ImageView leftImage, ImageView rightImage,
      RecyclerView ticketList) {
    // The 0 sizes the observed local field array; this layout watches no observables.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.ticketList = ticketList;
  }

  /**
   * With attachToRoot false the parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static ActivityServiceTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityServiceTicketListBinding>inflateInternal(inflater, R.layout.activity_service_ticket_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to a container.
    return ViewDataBinding.<ActivityServiceTicketListBinding>inflateInternal(inflater, R.layout.activity_service_ticket_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of activity_service_ticket_list.
   */
  public static ActivityServiceTicketListBinding bind(@NonNull View view) {
    return (ActivityServiceTicketListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_ticket_list);
  }
}
