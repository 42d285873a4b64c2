/*
 * Base binding for R.layout.dialog_paper_legend_preview that exposes five views as final public
 * fields, each set once by the constructor. The static bind and inflate methods pass the layout id
 * and the default component to ViewDataBinding, which builds the concrete binding.
 * DialogPaperLegendPreviewBindingImpl.create looks up the views and fills the fields through this
 * constructor.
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
import androidx.viewpager2.widget.ViewPager2;
import com.pelvelix.newprint.R;

public abstract class DialogPaperLegendPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewPager;

  public DialogPaperLegendPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewEnd, ImageView imageViewStart, TextView textViewTitle,
      View topView, ViewPager2 viewPager) {
    // The cast to Object selects the ViewDataBinding constructor that takes an Object component.
    super((Object) _bindingComponent, _root, 0);
    this.imageViewEnd = imageViewEnd;
    this.imageViewStart = imageViewStart;
    this.textViewTitle = textViewTitle;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogPaperLegendPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The explicit type argument takes the place of the cast used in bind.
    return ViewDataBinding.<DialogPaperLegendPreviewBinding>inflateInternal(inflater, R.layout.dialog_paper_legend_preview, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaperLegendPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPaperLegendPreviewBinding>inflateInternal(inflater, R.layout.dialog_paper_legend_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPaperLegendPreviewBinding bind(@NonNull View view) {
    return (DialogPaperLegendPreviewBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_paper_legend_preview);
  }
}
