/*
 * Gives typed access to the two views of the activity_cable_label_editor layout, a
 * StickerPanelView and a bottom view. The static inflate and bind methods pass that layout id to
 * ViewDataBinding or DataBindingUtil, which return a concrete subclass as this type. That subclass
 * supplies both views through the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.pelvelix.newprint.R;

public abstract class ActivityCableLabelEditorBinding extends ViewDataBinding {
  @NonNull
  public final StickerPanelView stickerPanel;

  @NonNull
  public final View bottomView;

  public ActivityCableLabelEditorBinding(DataBindingComponent component, View view,
      StickerPanelView stickerPanel, View bottomView) {
    // The 0 means no observed local fields. Both fields are final and set only here.
    super((Object) component, view, 0);
    this.stickerPanel = stickerPanel;
    this.bottomView = bottomView;
  }

  @NonNull
  public static ActivityCableLabelEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no container layout parameters and leaves it
    // unattached.
    return ViewDataBinding.<ActivityCableLabelEditorBinding>inflateInternal(inflater, R.layout.activity_cable_label_editor, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCableLabelEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once. false only uses the parent's layout
    // parameters.
    return ViewDataBinding.<ActivityCableLabelEditorBinding>inflateInternal(inflater, R.layout.activity_cable_label_editor, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCableLabelEditorBinding bind(@NonNull View view) {
    // Binds a tree already inflated from activity_cable_label_editor. The layout id picks the
    // binding class to return.
    return (ActivityCableLabelEditorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_cable_label_editor);
  }
}
