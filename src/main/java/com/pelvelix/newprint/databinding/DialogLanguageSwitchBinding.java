/*
 * Gives typed access to the dialog_language_switch layout through two image views, three text
 * views and a generic view, all fixed at construction, and offers static factories. bind wraps a
 * root that is already inflated, and the inflate overloads build the tree with or without a
 * parent. Each uses the default binding component and casts the result to this type. The
 * constructor takes divider last, after the five typed views.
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

public abstract class DialogLanguageSwitchBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so a view of any class can fill this slot.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    /**
    * 语言
    */
    @NonNull
    public final TextView firstTextView;
    /**
    * 语言
    */
    @NonNull
    public final TextView secondTextView;
    /**
    * 语言
    */
    @NonNull
    public final TextView thirdTextView;

    public DialogLanguageSwitchBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstImageView, ImageView secondImageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, View divider) {
        // 0 local fields: nothing is observed.
        super((Object) _bindingComponent, _root, 0);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.divider = divider;
    }

    public static DialogLanguageSwitchBinding bind(@NonNull View view){
        // Expects the root of an inflated dialog_language_switch tree; the cast assumes the
        // library returns this layout's binding.
        return (DialogLanguageSwitchBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_language_switch);
    }
    @NonNull
    public static DialogLanguageSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent lends layout parameters, and the root is added to it only when attachToParent is
        // true.
        return (DialogLanguageSwitchBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_language_switch, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLanguageSwitchBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates a detached root with no parent.
        return (DialogLanguageSwitchBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_language_switch, null, false, DataBindingUtil.getDefaultComponent());
    }

}
