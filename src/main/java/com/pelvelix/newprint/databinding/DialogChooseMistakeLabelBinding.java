/*
 * Holds typed references to the views of the dialog_choose_mistake_label layout: an EditText, an
 * ImageView, four RecyclerViews, two text views and a plain View. All of them are assigned once in
 * the constructor. The static inflate methods create the hierarchy and its binding through the
 * data binding library's default component, while bind attaches to a root that already exists.
 * Nothing is observed, so the base class is told there are zero local fields.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.StyleTextView;

public abstract class DialogChooseMistakeLabelBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final StyleTextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  public DialogChooseMistakeLabelBinding(DataBindingComponent _bindingComponent, View _root,
      EditText inputEditText, ImageView closeIcon, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList,
      StyleTextView titleText, TextView hintText, View divider) {
    // Zero local fields means no observable objects are registered, so no field change can mark
    // this binding dirty.
    super((Object) _bindingComponent, _root, 0);
    this.inputEditText = inputEditText;
    this.closeIcon = closeIcon;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.titleText = titleText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @NonNull
  public static DialogChooseMistakeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null as root, as the one-argument overload does, inflates without parent layout
    // parameters and leaves the view detached.
    return ViewDataBinding.<DialogChooseMistakeLabelBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_choose_mistake_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseMistakeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogChooseMistakeLabelBinding>inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_choose_mistake_label, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChooseMistakeLabelBinding bind(@NonNull View view) {
    // This maps an existing root rather than inflating one; the view has to be the root of an
    // inflated dialog_choose_mistake_label layout.
    return (DialogChooseMistakeLabelBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_choose_mistake_label);
  }
}
