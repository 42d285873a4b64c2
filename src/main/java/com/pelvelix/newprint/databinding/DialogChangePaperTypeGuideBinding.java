/*
 * Abstract binding for the paper-type change guide dialog layout. It exposes two linear layouts, a
 * text view and a guide mask view as final fields, which the subclass constructor sets once. The
 * constructor tells ViewDataBinding that no local fields are observed. The inflate and bind
 * factories all resolve R.layout.dialog_change_paper_type_guide through the default
 * DataBindingComponent.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.view.ChangePaperTypeGuideMaskView;

public abstract class DialogChangePaperTypeGuideBinding extends ViewDataBinding {

    public DialogChangePaperTypeGuideBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayout linearLayout, LinearLayout linearLayoutSecond
        , TextView textView, ChangePaperTypeGuideMaskView maskView
            ) {
        // The Object cast selects the generic ViewDataBinding constructor. The 0 means no
        // observable fields.
        super((Object) _bindingComponent, _root, 0);
        // The four references are fixed here. Two share the LinearLayout type, so the subclass
        // must pass them in the right order.
        this.linearLayout = linearLayout;
        this.linearLayoutSecond = linearLayoutSecond;
        this.textView = textView;
        this.maskView = maskView;
    }

    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutSecond;
    public final TextView textView;
    /**
     * Of the four fields, only this one has a type specific to this app. The concrete binding
     * fills it from mapped slot 1.
     */
    public final ChangePaperTypeGuideMaskView maskView;


    @NonNull
    public static DialogChangePaperTypeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params when non-null, and attachToRoot also adds the inflated view
        // to it.
        return (DialogChangePaperTypeGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_paper_type_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangePaperTypeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach, so the caller must insert the returned
        // root into a container.
        return (DialogChangePaperTypeGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_paper_type_guide, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChangePaperTypeGuideBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout.
        return (DialogChangePaperTypeGuideBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_paper_type_guide);
    }

}
