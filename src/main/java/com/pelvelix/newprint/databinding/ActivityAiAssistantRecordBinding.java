/*
 * Gives typed access to five views of the activity_ai_assistant_record layout: a separator view,
 * an image, a tab layout, and a SmartRefreshLayout with a RecyclerView. The static inflate and
 * bind methods pass the layout id to ViewDataBinding or DataBindingUtil, which build the concrete
 * subclass. That subclass supplies the views through the constructor, and they stay fixed
 * afterwards.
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

import com.dorvivia.common.view.ConstraintTabLayout;
import com.pelvelix.newprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAiAssistantRecordBinding extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView tagImageView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final SmartRefreshLayout tagRefreshLayout;

  @NonNull
  public final ConstraintTabLayout tagTabLayout;

  public ActivityAiAssistantRecordBinding(DataBindingComponent component, View view,
      View separatorView, ImageView tagImageView, RecyclerView tagList,
      SmartRefreshLayout tagRefreshLayout, ConstraintTabLayout tagTabLayout) {
    // The 0 declares no observed local fields. The five final fields are set exactly once, from
    // whatever views the subclass passes.
    super((Object) component, view, 0);
    this.separatorView = separatorView;
    this.tagImageView = tagImageView;
    this.tagList = tagList;
    this.tagRefreshLayout = tagRefreshLayout;
    this.tagTabLayout = tagTabLayout;
  }

  @NonNull
  public static ActivityAiAssistantRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no container layout parameters and leaves it
    // unattached for the caller to place.
    return ViewDataBinding.<ActivityAiAssistantRecordBinding>inflateInternal(inflater, R.layout.activity_ai_assistant_record, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAssistantRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent immediately. false only borrows the parent's
    // layout parameters.
    return ViewDataBinding.<ActivityAiAssistantRecordBinding>inflateInternal(inflater, R.layout.activity_ai_assistant_record, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAssistantRecordBinding bind(@NonNull View view) {
    // Binds a tree already inflated from activity_ai_assistant_record. The layout id tells the
    // base class which binding class to return.
    return (ActivityAiAssistantRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_ai_assistant_record);
  }
}
