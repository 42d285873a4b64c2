/*
 * Abstract binding for the cable text dialog layout. It holds five final view references set by
 * the subclass constructor: an edit field, an image, two drawable text views and a styled text
 * view. The constructor registers 0 observed fields with ViewDataBinding. The inflate and bind
 * factories resolve R.layout.dialog_cable_text through the default DataBindingComponent.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

public abstract class DialogCableTextBinding extends ViewDataBinding {

    public DialogCableTextBinding(DataBindingComponent _bindingComponent, View _root
        , DrawableEditTextView editTextView, ImageView imageView
        , DrawableTextView drawableTextView, DrawableTextView drawableTextViewSecond
        , StyleTextView styleTextView
            ) {
        // Casting the component to Object selects the generic ViewDataBinding constructor. The 0
        // means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        // Each reference is assigned exactly once here. The fields are final, so the binding can
        // never point at other views.
        this.editTextView = editTextView;
        this.imageView = imageView;
        this.drawableTextView = drawableTextView;
        this.drawableTextViewSecond = drawableTextViewSecond;
        this.styleTextView = styleTextView;
    }

    public final DrawableEditTextView editTextView;
    public final ImageView imageView;
    /**
     * drawableTextView and drawableTextViewSecond share a type, so which mapped view lands in each
     * depends on the argument order in the subclass constructor.
     */
    public final DrawableTextView drawableTextView;
    public final DrawableTextView drawableTextViewSecond;
    public final StyleTextView styleTextView;


    @NonNull
    public static DialogCableTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params when non-null, and attachToRoot also adds the inflated tree
        // to it.
        return (DialogCableTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cable_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCableTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes wait until the caller adds it
        // to a container.
        return (DialogCableTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cable_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCableTextBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout.
        return (DialogCableTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_cable_text);
    }

}
