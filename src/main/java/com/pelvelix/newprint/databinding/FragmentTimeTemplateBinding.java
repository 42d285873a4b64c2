/*
 * Abstract binding for the fragment_time_template layout, holding two DrawableTextView buttons, a
 * RecyclerView and two TextViews as final fields that the constructor assigns once. Static
 * factories inflate the layout, optionally into a parent, or bind an existing view, and all of
 * them use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class FragmentTimeTemplateBinding extends ViewDataBinding {
    @NonNull
    public final DrawableTextView btPrint;
    @NonNull
    public final DrawableTextView btTemp;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvP;
    @NonNull
    public final TextView tvTip;

    /**
     * A subclass passes the views it found, which must not be null because the fields are marked
     * NonNull; no observable local fields are registered.
     */
    public FragmentTimeTemplateBinding(DataBindingComponent _bindingComponent, View _root
        , DrawableTextView btPrint, DrawableTextView btTemp, RecyclerView rv, TextView tvP, TextView tvTip) {
        super((Object) _bindingComponent, _root, 0);
        this.btPrint = btPrint;
        this.btTemp = btTemp;
        this.rv = rv;
        this.tvP = tvP;
        this.tvTip = tvTip;
    }
    @NonNull
    public static FragmentTimeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the base class so the returned object is the subclass that matches the
        // layout; when attachToRoot is true the new views are added to root.
        return ViewDataBinding.<FragmentTimeTemplateBinding>inflateInternal(inflater, R.layout.fragment_time_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTimeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above with no parent, so layout params from the XML root are not applied.
        return ViewDataBinding.<FragmentTimeTemplateBinding>inflateInternal(inflater, R.layout.fragment_time_template, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTimeTemplateBinding bind(@NonNull View view) {
        // The base class checks the layout id against the view's tag before a binding is built.
        return (FragmentTimeTemplateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_time_template);
    }
}
