/*
 * Abstract binding type for the AI label prompt dialog layout. It offers typed inflate and bind
 * factories over R.layout.dialog_ai_label_prompt and holds no view fields, so children are reached
 * through the root. Each factory passes the default DataBindingComponent, and the library supplies
 * the concrete binding for the layout.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;

public abstract class DialogAiLabelPromptBinding extends ViewDataBinding {

    public DialogAiLabelPromptBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        // Forwards the component as Object together with the subclass's local field count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAiLabelPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root provides layout params, and attachToRoot decides whether the new view is
        // added to it.
        return (DialogAiLabelPromptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_label_prompt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAiLabelPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach, so the caller places the view itself.
        return (DialogAiLabelPromptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_label_prompt, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAiLabelPromptBinding bind(@NonNull View view) {
        // Wraps a view that already exists from this layout instead of inflating a new one.
        return (DialogAiLabelPromptBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ai_label_prompt);
    }

}
