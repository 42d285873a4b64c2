/*
 * Holds the views of the mistake list item layout as public final fields: a choose icon, a content
 * image and six text views for content, two labels, a note, a status and a time. The two inflate
 * methods build R.layout.item_mistake through inflateInternal with the default component, and bind
 * wraps an item view that is already inflated. The constructor passes 0 observed fields to
 * ViewDataBinding.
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
import com.pelvelix.newprint.R;

/**
 * The binding base of layout/item_mistake, which the tree lacked.
 */
public abstract class ItemMistakeBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  /**
   * tvLabel1 and tvLabel2 are both TextViews, so their order in the constructor call decides which
   * view each field refers to.
   */
  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns each view to the field of the same name, in parameter order. Six of the parameters are
   * TextViews, so a swapped pair would compile but bind the wrong text.
   */
  public ItemMistakeBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivChoose, ImageView ivContent, TextView tvContent, TextView tvLabel1, TextView tvLabel2, TextView tvNote, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, 0);
    this.ivChoose = ivChoose;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvNote = tvNote;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMistakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is returned unattached.
    return ViewDataBinding.<ItemMistakeBinding>inflateInternal(inflater, R.layout.item_mistake, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMistakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent as root with attachToRoot false gives the root that parent's
    // layout params without adding it.
    return ViewDataBinding.<ItemMistakeBinding>inflateInternal(inflater, R.layout.item_mistake, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemMistakeBinding bind(@NonNull View view) {
    // The library builds the binding that matches this layout id, and the result is cast to this
    // base type.
    return (ItemMistakeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mistake);
  }
}
