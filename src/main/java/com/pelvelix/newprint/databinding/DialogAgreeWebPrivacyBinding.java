/*
 * Abstract binding type for the web privacy agreement dialog layout. It gives typed inflate and
 * bind entry points over R.layout.dialog_agree_web_privacy and keeps no child view fields. The two
 * inflate overloads and bind all go through the default DataBindingComponent, and the cast result
 * is the binding the library creates for that layout.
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

public abstract class DialogAgreeWebPrivacyBinding extends ViewDataBinding {

    public DialogAgreeWebPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        // The component arrives as Object, and the subclass chooses how many local fields are
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAgreeWebPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params when non-null, and attachToRoot also adds the inflated view
        // to it.
        return (DialogAgreeWebPrivacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agree_web_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAgreeWebPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the caller to add the view to a container.
        return (DialogAgreeWebPrivacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agree_web_privacy, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAgreeWebPrivacyBinding bind(@NonNull View view) {
        // Binds an existing view that was inflated from this layout.
        return (DialogAgreeWebPrivacyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_agree_web_privacy);
    }

}
