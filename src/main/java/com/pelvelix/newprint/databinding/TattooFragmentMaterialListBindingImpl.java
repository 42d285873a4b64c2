package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/tattoo_fragment_material_list, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class TattooFragmentMaterialListBindingImpl extends TattooFragmentMaterialListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.layout_head, 3);
        sViewsWithIds.put(R.id.rv_group, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    // The mapper maps the views (create); this binding keeps none of them.
    public TattooFragmentMaterialListBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // All bits set until invalidateAll, so a binding is never taken for bound before its first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding for an inflated layout/tattoo_fragment_material_list root
     * whose tag the mapper has checked.
     */
    public static TattooFragmentMaterialListBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            TattooFragmentMaterialListBindingImpl.sViewsWithIds);
        TattooFragmentMaterialListBindingImpl binding = new TattooFragmentMaterialListBindingImpl(component,
            view, 0);
        // As with layout_print_temp_views_continuous_label, only the root is touched. The
        // other five mapped slots are not used here.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
