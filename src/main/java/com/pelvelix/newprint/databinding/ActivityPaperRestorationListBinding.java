/*
 * Exposes four views of layout activity_paper_restoration_list as final fields, among them a
 * SmartRefreshLayout and a RecyclerView. Instances come from the two inflate overloads or from
 * bind. Each of these asks ViewDataBinding for the binding of this layout ID and casts it.
 * ActivityPaperRestorationListBindingImpl.create picks the view for each field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPaperRestorationListBinding extends ViewDataBinding {

  public final View firstView;

  public final ImageView image;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public ActivityPaperRestorationListBinding(DataBindingComponent _bindingComponent, View _root,
      View firstView, ImageView image, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    // A count of 0 local fields means this binding watches no observable data.
    super((Object) _bindingComponent, _root, 0);
    this.firstView = firstView;
    this.image = image;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityPaperRestorationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root view itself.
    return (ActivityPaperRestorationListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_restoration_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaperRestorationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityPaperRestorationListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paper_restoration_list, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated activity_paper_restoration_list layout.
   */
  public static ActivityPaperRestorationListBinding bind(@NonNull View view) {
    return (ActivityPaperRestorationListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_paper_restoration_list);
  }
}
