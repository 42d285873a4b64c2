/*
 * Declares the typed holder for the service ticket submit form: a sheet layout, five text inputs,
 * a close image, a media list, two text views and a dimming view. inflate and bind resolve
 * R.layout.activity_service_ticket_submit with the default component and cast to this type. The
 * numbered field names say nothing about meaning: ActivityServiceTicketSubmitBindingImpl.create
 * fills them in alphabetical id order, so editText1 to editText5 hold et_bluetooth,
 * et_description, et_email, et_firmware and et_sn.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;

public abstract class ActivityServiceTicketSubmitBinding extends ViewDataBinding {
  /**
   * Filled from cl_sheet at slot 2, not from the layout root, which is a LinearLayout at slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textView1 receives tv_char_count and textView2 tv_submit from the Impl's create.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Filled from view_dim at slot 1.
   */
  @NonNull
  public final View divider;

  public ActivityServiceTicketSubmitBinding(DataBindingComponent _bindingComponent,
      View _root, ConstraintLayout rootLayout,
      EditText editText1, EditText editText2, EditText editText3,
      EditText editText4, EditText editText5, ImageView imageView,
      RecyclerView recyclerView, TextView textView1, TextView textView2,
      View divider) {
    // Zero observed local fields, so no field changes reach this binding.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider = divider;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityServiceTicketSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityServiceTicketSubmitBinding>inflateInternal(inflater, R.layout.activity_service_ticket_submit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceTicketSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached; the caller is responsible for placing getRoot() in a hierarchy.
    return ViewDataBinding.<ActivityServiceTicketSubmitBinding>inflateInternal(inflater, R.layout.activity_service_ticket_submit, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of the activity_service_ticket_submit layout.
   */
  public static ActivityServiceTicketSubmitBinding bind(@NonNull View view) {
    return (ActivityServiceTicketSubmitBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_ticket_submit);
  }
}
