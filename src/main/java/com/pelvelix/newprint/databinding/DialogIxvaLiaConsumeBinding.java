/*
 * Declares typed access to the dialog_lucky_star_consume layout through a title text, a confirm
 * button, a price text and a description text. Each is set once in the constructor and is marked
 * non-null. bind wraps an inflated root, and the inflate overloads build the tree from the layout
 * resource, with or without a parent; all three use the default binding component. The
 * constructor's parameter order differs from the order of the field declarations, so callers must
 * pass views in the order the constructor lists them.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

/**
* 幸运星消费提示对话框
*
*/
public abstract class DialogIxvaLiaConsumeBinding extends ViewDataBinding {

    /**
     * Typed as DrawableTextView, so the view given for this slot must have that class or create's
     * cast fails.
     */
    @NonNull
    public final DrawableTextView confirmButton;
    /**
    * 消耗金额
    */
    @NonNull
    public final StyleTextView priceText;
    /**
    * 描述
    */
    @NonNull
    public final TextView descriptionText;
    /**
    * 标题
    */
    @NonNull
    public final TextView titleText;

    public DialogIxvaLiaConsumeBinding(DataBindingComponent _bindingComponent, View _root, TextView titleText, DrawableTextView confirmButton, StyleTextView priceText, TextView descriptionText) {
        // 0 local fields: nothing is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    public static DialogIxvaLiaConsumeBinding bind(@NonNull View view){
        // Expects the root of an inflated dialog_lucky_star_consume tree; the cast assumes the
        // library returns this layout's binding.
        return (DialogIxvaLiaConsumeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_lucky_star_consume);
    }
    @NonNull
    public static DialogIxvaLiaConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent supplies layout parameters, and the root is added to it only when attachToParent
        // is true.
        return (DialogIxvaLiaConsumeBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_lucky_star_consume, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogIxvaLiaConsumeBinding inflate(@NonNull LayoutInflater inflater){
        // No parent is given, so the root is returned detached and without parent-derived
        // LayoutParams.
        return (DialogIxvaLiaConsumeBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_lucky_star_consume, null, false, DataBindingUtil.getDefaultComponent());
    }

}
