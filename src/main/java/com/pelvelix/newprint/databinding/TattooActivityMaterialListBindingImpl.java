/*
 * Concrete binding for the material list layout, which includes a layout_head header. create maps
 * the tree with sIncludes, so slot 1 holds the header's own binding rather than a view. It
 * registers that binding as contained, clears the root tag and requests a rebind. Two dirty bits
 * drive executeBindings: 0x2 (a full rebind) sets the header title from a string resource, and 0x1
 * (a header change) does not. Every pass then runs any pending bindings on the header.
 * Invalidation and lifecycle owners are forwarded to the header so both bindings stay in step.
 */
package com.pelvelix.newprint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelvelix.newprint.R;

public class TattooActivityMaterialListBindingImpl extends TattooActivityMaterialListBinding  {

    /**
     * The array size of 2 covers slot 0, the root, and slot 1, the included header.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        // Places layout_head, inflated from R.layout.layout_head, into slot 1 under the root at
        // index 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_head"},
            new int[] {1},
            new int[] {R.layout.layout_head});
    }

    public TattooActivityMaterialListBindingImpl(DataBindingComponent bindingComponent, View root,
            LayoutHeadBinding layoutHead) {
        super(bindingComponent, root, layoutHead);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flag inside the lock, so a change made during the pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // the header title is only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0L) {
            layoutHead.setTitle(getRoot().getResources().getString(R.string.tattoo_material_list_title));
        }
        // Runs on every pass, including one caused only by a header change (0x1), so the header
        // applies its own pending bindings.
        ViewDataBinding.executeBindingsOn(layoutHead);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, so the next pass resets the title. The header is invalidated as
                // well, so its own views rebind too.
                mDirtyFlags = 0x2L;
        }
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held by the header binding, even when this binding's flag is
        // clear.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared at this level, so every id is accepted and the value is
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner as this binding for any lifecycle-aware values it
        // observes.
        layoutHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the layoutHead binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeLayoutHead((com.pelvelix.newprint.databinding.LayoutHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeLayoutHead(com.pelvelix.newprint.databinding.LayoutHeadBinding LayoutHead, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole header changed. It sets 0x1, so the next pass rebinds the
            // header without resetting the title. Returning true tells the library a rebind is
            // needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag; 0x1: layoutHead changed, 0x2: full rebind
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/tattoo_activity_material_list root
     * whose tag the mapper has checked.
     */
    public static TattooActivityMaterialListBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2,
            TattooActivityMaterialListBindingImpl.sIncludes, null);
        // Slot 1 is cast to LayoutHeadBinding because sIncludes stores the included layout's
        // binding there.
        TattooActivityMaterialListBindingImpl binding = new TattooActivityMaterialListBindingImpl(component,
            view, (LayoutHeadBinding) bindings[1]);
        // -1 holds every bit during setup; invalidateAll below replaces it with 0x2, so the first
        // executeBindings sets the title.
        binding.mDirtyFlags = -1L;
        // Links the header as a child binding of this one.
        binding.setContainedBinding(binding.layoutHead);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
