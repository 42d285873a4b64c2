/*
 * Holds typed, final references to the views of the activity_ai_assistant layout, so callers reach
 * the app bar, message list, input field, icons and suggestion texts without looking each one up
 * by id. The static inflate and bind methods pass the layout resource to ViewDataBinding and
 * DataBindingUtil, which build the concrete subclass and return it as this type. That subclass
 * finds each view in the tree and hands it to the constructor, and the fields never change after
 * that.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvelix.newprint.R;

/**
 * Abstract, so callers depend only on this set of fields while the subclass decides which view in
 * the tree fills each one.
 */
public abstract class ActivityAiAssistantBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final EditText keywordInputEdit;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView keywordImage;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DrawableTextView tryText1;

  @NonNull
  public final DrawableTextView tryText2;

  @NonNull
  public final DrawableTextView tryText3;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View bottomView;

  public ActivityAiAssistantBinding(DataBindingComponent component, View view, AppBarLayout appBarLayout,
      ConstraintLayout topLayout, EditText keywordInputEdit, Group group, ImageView recordImage,
      ImageView moreImage, ImageView keywordImage, RecyclerView messageList, NestedScrollView scrollView,
      DrawableTextView tryText1, DrawableTextView tryText2, DrawableTextView tryText3, View dividerView,
      View separatorView, View bottomView) {
    // The 0 tells the base class that this layout observes no local fields, so no field listeners
    // are registered.
    super((Object) component, view, 0);
    this.appBarLayout = appBarLayout;
    this.topLayout = topLayout;
    this.keywordInputEdit = keywordInputEdit;
    this.group = group;
    this.recordImage = recordImage;
    this.moreImage = moreImage;
    this.keywordImage = keywordImage;
    this.messageList = messageList;
    this.scrollView = scrollView;
    this.tryText1 = tryText1;
    this.tryText2 = tryText2;
    this.tryText3 = tryText3;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.bottomView = bottomView;
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout parameters from a container and is
    // not attached anywhere. The caller must add the returned root to a window or a parent itself.
    return ViewDataBinding.<ActivityAiAssistantBinding>inflateInternal(inflater, R.layout.activity_ai_assistant, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once. With false the parent only
    // supplies layout parameters, and the caller attaches the root later.
    return ViewDataBinding.<ActivityAiAssistantBinding>inflateInternal(inflater, R.layout.activity_ai_assistant, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAssistantBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_ai_assistant instead of inflating a new
    // one. The layout id lets the base class pick the matching binding class.
    return (ActivityAiAssistantBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_ai_assistant);
  }
}
