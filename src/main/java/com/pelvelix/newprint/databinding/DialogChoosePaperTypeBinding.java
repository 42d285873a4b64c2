/*
 * Exposes three views of the dialog_choose_paper_type layout as final fields set by the
 * constructor: an ImageView, a RecyclerView and a DrawableTextThemeView. The static inflate
 * overloads build the layout and its binding through the data binding library. bind wraps a root
 * that was already inflated from the same layout. No observable fields are tracked.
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

import com.dorvivia.common.view.themeview.DrawableTextThemeView;

public abstract class DialogChoosePaperTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView paperTypeList;

  @NonNull
  public final DrawableTextThemeView confirmButton;

  public DialogChoosePaperTypeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backIcon, RecyclerView paperTypeList,
      DrawableTextThemeView confirmButton) {
    // With zero observed fields, this binding registers no change listeners, so only explicit
    // invalidation triggers a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.backIcon = backIcon;
    this.paperTypeList = paperTypeList;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogChoosePaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogChoosePaperTypeBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_choose_paper_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChoosePaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<DialogChoosePaperTypeBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_choose_paper_type, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChoosePaperTypeBinding bind(@NonNull View view) {
    return (DialogChoosePaperTypeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_choose_paper_type);
  }
}
