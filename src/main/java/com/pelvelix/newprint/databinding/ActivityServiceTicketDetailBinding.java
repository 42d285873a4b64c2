/*
 * Holds typed references to the views of layout/activity_service_ticket_detail so callers can
 * reach them without looking each one up by id. The two inflate methods and bind are the entry
 * points. Each goes through ViewDataBinding with this layout's resource id and the default
 * DataBindingComponent, and since this type is abstract, each returns an instance of a concrete
 * subclass. The constructor stores every view once in a final field, and nothing here binds
 * variables or observes data.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;

/**
 * The binding base of layout/activity_service_ticket_detail, which the tree lacked.
 */
public abstract class ActivityServiceTicketDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final View dotCompleted;

  @NonNull
  public final View dotProgress;

  @NonNull
  public final View dotReceived;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClosedStamp;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayout llBluetooth;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llComposer;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFaultImages;

  @NonNull
  public final LinearLayout llFirmware;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final LinearLayout llTicketId;

  @NonNull
  public final RecyclerView rvFaultImages;

  @NonNull
  public final RecyclerView rvPendingMedia;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvApplicationTime;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvReplyWaiting;

  @NonNull
  public final TextView tvResolved;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStepCompleted;

  @NonNull
  public final TextView tvStepProgress;

  @NonNull
  public final TextView tvStepReceived;

  @NonNull
  public final TextView tvTicketId;

  /**
   * Takes the root and then 36 views in the same order as the fields, matched by position alone.
   * Two views of the same type, such as two TextViews, swapped at a call site would still compile
   * and land in each other's fields.
   */
  public ActivityServiceTicketDetailBinding(DataBindingComponent _bindingComponent, View _root, View bgTitle, View dotCompleted, View dotProgress, View dotReceived, EditText etReply, ImageView ivAttach, ImageView ivBack, ImageView ivClosedStamp, View lineLeft, View lineRight, LinearLayout llBluetooth, LinearLayout llBottomBar, LinearLayout llComposer, LinearLayout llDescription, LinearLayout llEmail, LinearLayout llFaultImages, LinearLayout llFirmware, LinearLayout llSn, LinearLayout llTicketId, RecyclerView rvFaultImages, RecyclerView rvPendingMedia, RecyclerView rvReplies, NestedScrollView scrollView, TextView tvApplicationTime, TextView tvBluetooth, TextView tvDescription, TextView tvEmail, TextView tvFirmware, TextView tvReplyWaiting, TextView tvResolved, TextView tvSend, TextView tvSn, TextView tvStepCompleted, TextView tvStepProgress, TextView tvStepReceived, TextView tvTicketId) {
    // The 0 is the count of local observable fields, so this binding tracks no observable data and
    // a rebind is never triggered by a field change.
    super(_bindingComponent, _root, 0);
    this.bgTitle = bgTitle;
    this.dotCompleted = dotCompleted;
    this.dotProgress = dotProgress;
    this.dotReceived = dotReceived;
    this.etReply = etReply;
    this.ivAttach = ivAttach;
    this.ivBack = ivBack;
    this.ivClosedStamp = ivClosedStamp;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llBluetooth = llBluetooth;
    this.llBottomBar = llBottomBar;
    this.llComposer = llComposer;
    this.llDescription = llDescription;
    this.llEmail = llEmail;
    this.llFaultImages = llFaultImages;
    this.llFirmware = llFirmware;
    this.llSn = llSn;
    this.llTicketId = llTicketId;
    this.rvFaultImages = rvFaultImages;
    this.rvPendingMedia = rvPendingMedia;
    this.rvReplies = rvReplies;
    this.scrollView = scrollView;
    this.tvApplicationTime = tvApplicationTime;
    this.tvBluetooth = tvBluetooth;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvFirmware = tvFirmware;
    this.tvReplyWaiting = tvReplyWaiting;
    this.tvResolved = tvResolved;
    this.tvSend = tvSend;
    this.tvSn = tvSn;
    this.tvStepCompleted = tvStepCompleted;
    this.tvStepProgress = tvStepProgress;
    this.tvStepReceived = tvStepReceived;
    this.tvTicketId = tvTicketId;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static ActivityServiceTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityServiceTicketDetailBinding>inflateInternal(inflater, R.layout.activity_service_ticket_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root and the binding's root is still the
   * layout's own top view; with root null there is no parent to attach to.
   */
  @NonNull
  public static ActivityServiceTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityServiceTicketDetailBinding>inflateInternal(inflater, R.layout.activity_service_ticket_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_service_ticket_detail layout, and the cast
   * relies on the lookup for this layout id yielding a binding of this type.
   */
  public static ActivityServiceTicketDetailBinding bind(@NonNull View view) {
    return (ActivityServiceTicketDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_ticket_detail);
  }
}
