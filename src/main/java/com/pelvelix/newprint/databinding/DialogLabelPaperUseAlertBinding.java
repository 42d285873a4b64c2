/*
 * Declares typed access to the dialog_label_paper_use_alert layout through a DrawableTextView
 * button and a message text, each set once in the constructor. bind wraps an inflated root, and
 * the inflate overloads build one from the layout resource. Each uses the default binding
 * component and casts the result to this type.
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

/**
* 标签纸使用提醒
*
*/
public abstract class DialogLabelPaperUseAlertBinding extends ViewDataBinding {

    @NonNull
    public final DrawableTextView buttonView;
    @NonNull
    public final TextView messageText;

    public DialogLabelPaperUseAlertBinding(DataBindingComponent _bindingComponent, View _root, DrawableTextView buttonView, TextView messageText) {
        // 0 local fields: nothing is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.buttonView = buttonView;
        this.messageText = messageText;
    }

    public static DialogLabelPaperUseAlertBinding bind(@NonNull View view){
        // Expects the root of an inflated dialog_label_paper_use_alert tree.
        return (DialogLabelPaperUseAlertBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_label_paper_use_alert);
    }
    @NonNull
    public static DialogLabelPaperUseAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent provides layout parameters, and the root joins it only when attachToParent is
        // true.
        return (DialogLabelPaperUseAlertBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_label_paper_use_alert, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLabelPaperUseAlertBinding inflate(@NonNull LayoutInflater inflater){
        // No parent, so the root is returned detached.
        return (DialogLabelPaperUseAlertBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_label_paper_use_alert, null, false, DataBindingUtil.getDefaultComponent());
    }

}
