/*
 * Gives typed access to a layout with a root ConstraintLayout, two ImageViews and one TextView.
 * All three entry points use the R.layout.item_portrait_anime resource, so any view passed to bind
 * must come from that layout. The data binding library builds the concrete subclass and fills the
 * public final fields through the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ItemNorvaNexBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView text;

    public ItemNorvaNexBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
                                    ImageView firstImage, ImageView secondImage, TextView text) {
        // No observable fields are passed, so the library watches nothing for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.text = text;
    }

    public static ItemNorvaNexBinding bind(@NonNull View view) {
        // The view must have been inflated from item_portrait_anime, because its layout tag is
        // checked against that resource.
        return (ItemNorvaNexBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_portrait_anime);
    }

    @NonNull
    public static ItemNorvaNexBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view with no layout params from a parent. The caller adds it to a
        // container later.
        return (ItemNorvaNexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_portrait_anime, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNorvaNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new view is also added to root. The binding is returned
        // either way.
        return (ItemNorvaNexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_portrait_anime, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
