/*
 * Gives typed access to the views of layout_tiny_label_create_type: four image views and two text
 * views, which the constructor sets once. It also declares abstract setters for title, icon, badge
 * icon, subtitle and checked state, which a concrete subclass implements. The static bind and
 * inflate methods pass that layout id and the default component to the data binding library, which
 * builds the concrete binding and returns it cast to this type.
 */
package com.pelvelix.newprint.databinding;

import android.graphics.drawable.Drawable;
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
import com.pelvelix.newprint.R;

public abstract class LayoutEvmeVelCreateTypeBinding extends ViewDataBinding
{

    // region Fields

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    // endregion

    // region Constructor

    public LayoutEvmeVelCreateTypeBinding(DataBindingComponent component, View root, @NonNull
            ImageView firstImage, @NonNull
            ImageView secondImage, @NonNull
            ImageView thirdImage, @NonNull
            ImageView fourthImage, @NonNull
            TextView firstText, @NonNull
            TextView secondText)
    {
        // A local field count of 0 means the library watches no observable fields here, so the
        // views change only through the subclass's setters and rebinds.
        super((Object) component, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    // endregion

    // region Properties

    public abstract void setTitle(String title);

    /**
     * Each setter is abstract, so how and when a value reaches the views is decided by the
     * subclass.
     */
    public abstract void setIcon(Drawable icon);

    public abstract void setBadgeIcon(Drawable badge);

    public abstract void setSubtitle(String subtitle);

    public abstract void setChecked(Boolean checked);

    public Boolean checked;
    public Drawable icon;
    public Drawable badgeIcon;
    public String title;
    public String subtitle;

    // endregion

    // region Methods

    public static LayoutEvmeVelCreateTypeBinding bind(@NonNull View view)
    {
        // The view must be the root of layout_tiny_label_create_type, because the library picks
        // the binding class by that layout id.
        return (LayoutEvmeVelCreateTypeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tiny_label_create_type);
    }

    @NonNull
    public static LayoutEvmeVelCreateTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup viewGroup, boolean attachToParent)
    {
        // With attachToParent true and a non-null viewGroup, the root is added to viewGroup. With
        // false, viewGroup only supplies layout params for the root.
        return (LayoutEvmeVelCreateTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tiny_label_create_type, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEvmeVelCreateTypeBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the inflater makes no layout params from the root's XML layout
        // attributes, so the root takes the params it is given when it is later added.
        return (LayoutEvmeVelCreateTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tiny_label_create_type, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    // endregion

}
