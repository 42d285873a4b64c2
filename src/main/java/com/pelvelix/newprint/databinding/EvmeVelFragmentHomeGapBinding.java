/*
 * Typed binding for tiny_label_fragment_home_gap that exposes a single view, gapView. It has the
 * same bind and inflate factories as the other bindings, and each returns the concrete subclass
 * that fills the field.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class EvmeVelFragmentHomeGapBinding extends ViewDataBinding {

    /**
     * Set once from the view the subclass passes; in the concrete binding that is the bg_title
     * view at slot 2.
     */
    public final View gapView;

    public EvmeVelFragmentHomeGapBinding(DataBindingComponent dataBindingComponent, View view, View guideline1) {
        // No observable local fields are tracked, so no change listeners exist.
        super((Object) dataBindingComponent, view, 0);
        this.gapView = guideline1;
    }

    public static EvmeVelFragmentHomeGapBinding bind(@NonNull View view) {
        return (EvmeVelFragmentHomeGapBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tiny_label_fragment_home_gap);
    }

    @NonNull
    public static EvmeVelFragmentHomeGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is added to viewGroup or only takes its layout
        // params.
        return (EvmeVelFragmentHomeGapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tiny_label_fragment_home_gap, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EvmeVelFragmentHomeGapBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params.
        return (EvmeVelFragmentHomeGapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tiny_label_fragment_home_gap, null, false, DataBindingUtil.getDefaultComponent());
    }
}
