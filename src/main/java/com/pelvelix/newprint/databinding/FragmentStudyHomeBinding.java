/*
 * Holds the views of layout fragment_study_home as six final fields set once in the constructor.
 * Static factories inflate or bind that layout through DataBindingUtil's default component, and a
 * concrete subclass supplies the views.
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
import com.pelvelix.newprint.print.view.PrintCategoryView;

public abstract class FragmentStudyHomeBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final PrintCategoryView categoryView;

  public final ImageView menuImage;

  public final RecyclerView recyclerView;

  public final ImageView shareImage;

  public final View statusBarSpacer;

  /**
   * Subclasses pass views in this parameter order. statusBarSpacer is typed as a plain View. The 0
   * handed to super means no observable fields are tracked.
   */
  public FragmentStudyHomeBinding(DataBindingComponent _bindingComponent, View _root,
      View statusBarSpacer, ImageView backImage, ImageView shareImage, ImageView menuImage,
      RecyclerView recyclerView, PrintCategoryView categoryView) {
    super((Object) _bindingComponent, _root, 0);
    this.statusBarSpacer = statusBarSpacer;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.menuImage = menuImage;
    this.recyclerView = recyclerView;
    this.categoryView = categoryView;
  }

  /**
   * Inflates with root supplying layout params. When attachToRoot is true, the view is also added
   * to root.
   */
  @NonNull
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStudyHomeBinding>inflateInternal(inflater, R.layout.fragment_study_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent to provide layout params.
   */
  @NonNull
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentStudyHomeBinding>inflateInternal(inflater, R.layout.fragment_study_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated fragment_study_home view and casts the result to this type.
   */
  public static FragmentStudyHomeBinding bind(@NonNull View view) {
    return (FragmentStudyHomeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_study_home);
  }
}
