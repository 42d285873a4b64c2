/*
 * Provides typed access to the dialog_label_paper_error layout through an icon image and a message
 * text, each assigned once in the constructor and non-null. Static factories obtain the binding.
 * bind wraps an existing inflated root, and the two inflate overloads build the tree from the
 * layout resource. All three use the default binding component and cast the library's result to
 * this type.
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

/**
* 对话框错误提示
*
*/
public abstract class DialogLabelPaperErrorBinding extends ViewDataBinding {

    /**
    * 图标
    */
    @NonNull
    public final ImageView iconView;
    /**
    * 消息
    */
    @NonNull
    public final TextView messageText;

    public DialogLabelPaperErrorBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView messageText) {
        // 0 local fields: no observable data is tracked.
        super((Object) _bindingComponent, _root, 0);
        this.iconView = iconView;
        this.messageText = messageText;
    }

    public static DialogLabelPaperErrorBinding bind(@NonNull View view){
        // The view must be the root of an inflated dialog_label_paper_error tree.
        return (DialogLabelPaperErrorBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_label_paper_error);
    }
    @NonNull
    public static DialogLabelPaperErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent only provides layout parameters unless attachToParent is true.
        return (DialogLabelPaperErrorBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_label_paper_error, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLabelPaperErrorBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates without a parent and without attaching the root anywhere.
        return (DialogLabelPaperErrorBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_label_paper_error, null, false, DataBindingUtil.getDefaultComponent());
    }

}
