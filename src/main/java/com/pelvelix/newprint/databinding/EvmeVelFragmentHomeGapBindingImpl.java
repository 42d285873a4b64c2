/*
 * Concrete binding for tiny_label_fragment_home_gap. create maps the inflated tree with
 * gapViewIdMap, keeps only the bg_title view for gapView, and records the binding on the root. The
 * layout has no variables or expressions, so gapDirtyFlags only shows whether a rebind was
 * requested.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class EvmeVelFragmentHomeGapBindingImpl extends EvmeVelFragmentHomeGapBinding {

    // view id -> binding index
    public static final SparseIntArray gapViewIdMap = new SparseIntArray();
    /**
     * Guarded by this object's monitor; nonzero means a rebind is pending. create moves it from -1
     * to 1, and executeBindings resets it to 0.
     */
    public long gapDirtyFlags;

    static {
        // Indices 1 to 16 plus the root at 0 give the 17 slots create requests. All sixteen ids
        // are looked up, though only slot 2 is kept.
        gapViewIdMap.put(R.id.status_bar, 1);
        gapViewIdMap.put(R.id.bg_title, 2);
        gapViewIdMap.put(R.id.view_printer_category, 3);
        gapViewIdMap.put(R.id.clayout_top, 4);
        gapViewIdMap.put(R.id.banner, 5);
        gapViewIdMap.put(R.id.iv_create_new, 6);
        gapViewIdMap.put(R.id.tv_create_new, 7);
        gapViewIdMap.put(R.id.tv_create_new_desc, 8);
        gapViewIdMap.put(R.id.iv_history, 9);
        gapViewIdMap.put(R.id.tv_history, 10);
        gapViewIdMap.put(R.id.tv_history_desc, 11);
        gapViewIdMap.put(R.id.rv_primary_categories, 12);
        gapViewIdMap.put(R.id.refresh_layout, 13);
        gapViewIdMap.put(R.id.view_pager_secondary, 14);
        gapViewIdMap.put(R.id.clayout_create_new, 15);
        gapViewIdMap.put(R.id.tv_create_label, 16);
    }

    /**
     * The layout declares no variables, so any id is accepted and nothing is stored.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public EvmeVelFragmentHomeGapBindingImpl(DataBindingComponent dataBindingComponent, View root, View guideline1) {
        super(dataBindingComponent, root, guideline1);
    }

    /**
     * The flag is set before requestRebind, so hasPendingBindings reports true while the rebind is
     * queued.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.gapDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.gapDirtyFlags != 0;
        }
    }

    /**
     * Nothing is written to the views, so a rebind only clears the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.gapDirtyFlags = 0;
        }
    }

    /**
     * Zero local fields means no listener calls this, and it always reports no change.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for an inflated layout/tiny_label_fragment_home_gap root
     * whose tag the mapper has checked.
     */
    public static EvmeVelFragmentHomeGapBindingImpl create(DataBindingComponent component, View view) {
        // A slot whose id is missing from the tree stays null, and a view of another class makes
        // the casts throw.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null,
            EvmeVelFragmentHomeGapBindingImpl.gapViewIdMap);
        EvmeVelFragmentHomeGapBindingImpl binding = new EvmeVelFragmentHomeGapBindingImpl(component,
            view, (View) bindings[2]);
        // Starts fully dirty. The next line needs a ConstraintLayout root and drops its layout tag
        // before setRootTag stores the binding on that view.
        binding.gapDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Replaces -1 with 1 and queues the first rebind.
        binding.invalidateAll();
        return binding;
    }
}
