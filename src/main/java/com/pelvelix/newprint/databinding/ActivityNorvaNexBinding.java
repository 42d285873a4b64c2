/*
 * Holds direct references to five views of layout activity_portrait_anime and offers the usual
 * ways to get them: both inflate overloads build the layout from an inflater, while bind attaches
 * to a view tree that is already inflated. ViewDataBinding picks the concrete binding object by
 * the layout ID passed in each case, and every method here casts that result to this type. The
 * fields are final, set once in the constructor and never reassigned, so a caller can cache them
 * for the life of the binding.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNorvaNexBinding extends ViewDataBinding {

  public final View firstView;

  public final ConstraintLayout rootLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final DrawableTextView actionText;

  public ActivityNorvaNexBinding(DataBindingComponent _bindingComponent, View _root,
      View firstView, ConstraintLayout rootLayout,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, DrawableTextView actionText) {
    // A local field count of 0 means this binding tracks no observable objects, so no data change
    // triggers a rebind on its own.
    super((Object) _bindingComponent, _root, 0);
    this.firstView = firstView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
  }

  @NonNull
  public static ActivityNorvaNexBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityNorvaNexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_portrait_anime, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNorvaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityNorvaNexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_portrait_anime, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNorvaNexBinding bind(@NonNull View view) {
    return (ActivityNorvaNexBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_portrait_anime);
  }
}
