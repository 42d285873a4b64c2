/*
 * Concrete binding for fragment_printer_model, built by the static create method instead of a
 * mapping constructor. create looks up the view, constructs the binding, then sets flags and tags
 * in order. The layout has no expressions, so the flags only mark a pending first rebind that
 * executeBindings clears.
 */
package com.pelvelix.newprint.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPrinterModelBindingImpl extends FragmentPrinterModelBinding  {

    /**
     * Only stores the view. The tag and flag setup happens in create, not here.
     */
    public FragmentPrinterModelBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/fragment_printer_model root
     * whose tag the mapper has checked.
     */
    public static FragmentPrinterModelBindingImpl create(DataBindingComponent component, View view) {
        // With no id map and one slot, mapBindings fills only slot 0, the root. So the root itself
        // must be a ComposeView, or the cast throws.
        ComposeView composeView = (ComposeView) ViewDataBinding.mapBindings(component, view, 1, null,
            null)[0];
        FragmentPrinterModelBindingImpl binding = new FragmentPrinterModelBindingImpl(component, view,
            composeView);
        // This field has no initializer and starts at 0. Setting -1 marks every flag dirty before
        // invalidateAll narrows the flags to 1.
        binding.mDirtyFlags = -1L;
        // composeView is the root, so this clears the root's layout tag before the binding is
        // stored on that same view.
        binding.composeView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
