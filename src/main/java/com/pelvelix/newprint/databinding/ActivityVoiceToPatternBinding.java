/*
 * Holds typed references to the views of layout/activity_voice_to_pattern, including an
 * IrregularCenterBarsView from the app's own wifi.view package. Callers get an instance through
 * one of the inflate methods or through bind, and each resolves the layout id through the default
 * DataBindingComponent. The constructor assigns each view once to a final field, and no variables
 * are bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.wifi.view.IrregularCenterBarsView;

/**
 * The binding base of layout/activity_voice_to_pattern, which the tree lacked.
 */
public abstract class ActivityVoiceToPatternBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final EditText etVoiceContent;

  @NonNull
  public final IrregularCenterBarsView irregularCenterBarsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoice2;

  @NonNull
  public final ImageView ivVoiceContentClear;

  @NonNull
  public final ImageView ivVoiceContentSend;

  @NonNull
  public final ImageView ivVoiceMic;

  @NonNull
  public final RecyclerView rvProportion;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final StyleTextView tvProportion;

  @NonNull
  public final StyleTextView tvStyle;

  @NonNull
  public final TextView tvVoiceContent;

  /**
   * viewBottom is typed as a ConstraintLayout, not a plain View like viewContent and the two line
   * views, so code can use its layout methods directly.
   */
  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewProportionLine;

  @NonNull
  public final View viewStyleLine;

  /**
   * Takes the root and then 21 views in field order, matched by position, so views of the same
   * type passed in the wrong order compile without error.
   */
  public ActivityVoiceToPatternBinding(DataBindingComponent _bindingComponent, View _root, View bgTitle, ConstraintLayout clContent, ConstraintLayout clTip, EditText etVoiceContent, IrregularCenterBarsView irregularCenterBarsView, ImageView ivBack, ImageView ivKeyboard, ImageView ivVoice, ImageView ivVoice2, ImageView ivVoiceContentClear, ImageView ivVoiceContentSend, ImageView ivVoiceMic, RecyclerView rvProportion, RecyclerView rvStyle, StyleTextView tvProportion, StyleTextView tvStyle, TextView tvVoiceContent, ConstraintLayout viewBottom, View viewContent, View viewProportionLine, View viewStyleLine) {
    // Passes 0 local observable fields, so onFieldChange has nothing to react to for this layout.
    super(_bindingComponent, _root, 0);
    this.bgTitle = bgTitle;
    this.clContent = clContent;
    this.clTip = clTip;
    this.etVoiceContent = etVoiceContent;
    this.irregularCenterBarsView = irregularCenterBarsView;
    this.ivBack = ivBack;
    this.ivKeyboard = ivKeyboard;
    this.ivVoice = ivVoice;
    this.ivVoice2 = ivVoice2;
    this.ivVoiceContentClear = ivVoiceContentClear;
    this.ivVoiceContentSend = ivVoiceContentSend;
    this.ivVoiceMic = ivVoiceMic;
    this.rvProportion = rvProportion;
    this.rvStyle = rvStyle;
    this.tvProportion = tvProportion;
    this.tvStyle = tvStyle;
    this.tvVoiceContent = tvVoiceContent;
    this.viewBottom = viewBottom;
    this.viewContent = viewContent;
    this.viewProportionLine = viewProportionLine;
    this.viewStyleLine = viewStyleLine;
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the root view.
   */
  @NonNull
  public static ActivityVoiceToPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityVoiceToPatternBinding>inflateInternal(inflater, R.layout.activity_voice_to_pattern, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the tree is added to root; when root is null there is no parent to
   * attach to.
   */
  @NonNull
  public static ActivityVoiceToPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVoiceToPatternBinding>inflateInternal(inflater, R.layout.activity_voice_to_pattern, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated activity_voice_to_pattern layout for the
   * cast to this type to hold.
   */
  public static ActivityVoiceToPatternBinding bind(@NonNull View view) {
    return (ActivityVoiceToPatternBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_voice_to_pattern);
  }
}
