/*
 * Holds the views of layout activity_print_common as final fields, including a PrintParamView, a
 * PrintListView and tempViews, which is a nested LayoutPrintTempViewsBinding. The two inflate
 * overloads and bind each obtain the binding from ViewDataBinding by this layout ID and cast it to
 * this type. It passes one local field slot to its superclass, so ViewDataBinding can track one
 * observed object for it.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.newparam.PrintListView;
import com.pelvelix.newprint.print.newparam.PrintParamView;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;

public abstract class ActivityPrintCommonBinding extends ViewDataBinding {

  public final View firstView;

  public final FrameLayout frameLayout;

  public final ImageView image;

  public final DrawableTextThemeView themeText;

  /**
   * This is a binding of its own rather than a view; its views are reached through it.
   */
  public final LayoutPrintTempViewsBinding tempViews;

  public final PrintParamView paramView;

  public final PrintListView listView;

  public final View secondView;

  public final View thirdView;

  public ActivityPrintCommonBinding(DataBindingComponent _bindingComponent, View _root,
      View firstView, FrameLayout frameLayout, ImageView image, DrawableTextThemeView themeText,
      LayoutPrintTempViewsBinding tempViews, PrintParamView paramView, PrintListView listView,
      View secondView, View thirdView) {
    // Local field count 1 gives ViewDataBinding one slot for an observed object, where
    // ActivityPaperRestorationBinding and the other bindings pass 0.
    super((Object) _bindingComponent, _root, 1);
    this.firstView = firstView;
    this.frameLayout = frameLayout;
    this.image = image;
    this.themeText = themeText;
    this.tempViews = tempViews;
    this.paramView = paramView;
    this.listView = listView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @NonNull
  public static ActivityPrintCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityPrintCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_common, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrintCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent during inflation.
    return (ActivityPrintCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_common, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Needs the root of an inflated activity_print_common tree.
   */
  public static ActivityPrintCommonBinding bind(@NonNull View view) {
    return (ActivityPrintCommonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_print_common);
  }
}
