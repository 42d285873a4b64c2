/*
 * Gives typed access to the dialog_lucky_star_insufficient layout through a message text and a
 * confirm text, each set once in the constructor, and offers static factories. bind wraps a root
 * that is already inflated, and the inflate overloads build the tree from the layout resource.
 * Each uses the default binding component and casts the result to this type. The constructor takes
 * messageText before confirmText, the reverse of the field order.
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

import com.dorvivia.common.view.StyleTextView;

/**
* 幸运星不足对话框
*
*/
public abstract class DialogIxvaLiaInsufficientBinding extends ViewDataBinding {

    /**
    * 确定按钮
    */
    @NonNull
    public final StyleTextView confirmText;
    /**
    * 描述
    */
    @NonNull
    public final TextView messageText;

    public DialogIxvaLiaInsufficientBinding(DataBindingComponent _bindingComponent, View _root, TextView messageText, StyleTextView confirmText) {
        // 0 local fields: the binding observes nothing.
        super((Object) _bindingComponent, _root, 0);
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    public static DialogIxvaLiaInsufficientBinding bind(@NonNull View view){
        // Expects the root of an inflated dialog_lucky_star_insufficient tree; the cast assumes
        // the library returns this layout's binding.
        return (DialogIxvaLiaInsufficientBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_lucky_star_insufficient);
    }
    @NonNull
    public static DialogIxvaLiaInsufficientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent gives layout parameters, and the root joins it only when attachToParent is true.
        return (DialogIxvaLiaInsufficientBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_lucky_star_insufficient, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogIxvaLiaInsufficientBinding inflate(@NonNull LayoutInflater inflater){
        // Builds a detached root with no parent.
        return (DialogIxvaLiaInsufficientBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_lucky_star_insufficient, null, false, DataBindingUtil.getDefaultComponent());
    }

}
