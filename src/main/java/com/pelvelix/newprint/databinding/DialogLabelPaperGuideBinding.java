/*
 * Gives typed access to the dialog_label_paper_guide layout through two DrawableTextView buttons,
 * both fixed at construction, and exposes static factories. bind wraps a root already inflated
 * from this layout, and the inflate overloads create the tree with or without a parent. Each
 * factory uses the default binding component and casts the result to this type.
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

import com.dorvivia.common.view.DrawableTextView;

/**
* 引导选纸
*
*/
public abstract class DialogLabelPaperGuideBinding extends ViewDataBinding {

    @NonNull
    public final DrawableTextView firstButton;
    @NonNull
    public final DrawableTextView secondButton;

    public DialogLabelPaperGuideBinding(DataBindingComponent _bindingComponent, View _root, DrawableTextView firstButton, DrawableTextView secondButton) {
        // 0 local fields: nothing is observed.
        super((Object) _bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static DialogLabelPaperGuideBinding bind(@NonNull View view){
        // Expects the root of an inflated dialog_label_paper_guide tree.
        return (DialogLabelPaperGuideBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_label_paper_guide);
    }
    @NonNull
    public static DialogLabelPaperGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // The root is added to parent only when attachToParent is true; otherwise parent only
        // lends layout parameters.
        return (DialogLabelPaperGuideBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_label_paper_guide, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLabelPaperGuideBinding inflate(@NonNull LayoutInflater inflater){
        // No parent is given, so the root comes back detached.
        return (DialogLabelPaperGuideBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_label_paper_guide, null, false, DataBindingUtil.getDefaultComponent());
    }

}
