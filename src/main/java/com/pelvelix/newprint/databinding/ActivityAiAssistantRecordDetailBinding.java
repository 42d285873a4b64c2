/*
 * Gives typed access to the views of the activity_ai_assistant_record_detail layout: back, photo
 * and more images, title, status, time and content texts, and copy, delete and print buttons. The
 * static inflate and bind methods pass the layout id to ViewDataBinding or DataBindingUtil, which
 * return the concrete subclass as this type. The subclass supplies every view through the
 * constructor, and the fields never change afterwards.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityAiAssistantRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final DrawableTextView copyButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final DrawableTextView deleteButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final DrawableTextView printButton;

  @NonNull
  public final StyleTextView titleText;

  /**
   * Parameter order matters, because the subclass passes views by position. Swapping two arguments
   * of the same type, such as the TextViews, would compile but wire the wrong views.
   */
  public ActivityAiAssistantRecordDetailBinding(DataBindingComponent component, View view,
      View separatorView, ImageView backImage, ImageView photoImage, ImageView moreImage,
      DrawableTextView copyButton, TextView statusText, DrawableTextView deleteButton,
      TextView timeText, TextView contentText, DrawableTextView printButton, StyleTextView titleText) {
    // The 0 means no observed local fields. Each of the eleven fields is assigned once below.
    super((Object) component, view, 0);
    this.separatorView = separatorView;
    this.backImage = backImage;
    this.photoImage = photoImage;
    this.moreImage = moreImage;
    this.copyButton = copyButton;
    this.statusText = statusText;
    this.deleteButton = deleteButton;
    this.timeText = timeText;
    this.contentText = contentText;
    this.printButton = printButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityAiAssistantRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the root is created without container layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityAiAssistantRecordDetailBinding>inflateInternal(inflater, R.layout.activity_ai_assistant_record_detail, null,
        false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAssistantRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent at once. Otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAiAssistantRecordDetailBinding>inflateInternal(inflater, R.layout.activity_ai_assistant_record_detail, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAssistantRecordDetailBinding bind(@NonNull View view) {
    // Wraps an existing tree inflated from activity_ai_assistant_record_detail instead of
    // inflating again.
    return (ActivityAiAssistantRecordDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.activity_ai_assistant_record_detail);
  }
}
