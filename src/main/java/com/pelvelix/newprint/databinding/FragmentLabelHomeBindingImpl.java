/*
 * Binds the label home fragment layout. mapBindings fills 4 slots: root, header view, list and
 * category view. The private constructor casts slots 1 to 3 to the types the base expects, clears
 * the root tag, stores the binding on the root and schedules the first pass. The flags hold all
 * bits until invalidateAll sets 1, and executeBindings clears them to 0.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.view.PrintCategoryView;

/**
 * The binding of layout/fragment_label_home, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class FragmentLabelHomeBindingImpl extends FragmentLabelHomeBinding {

    /**
     * The header view gets slot 1, the list slot 2 and the category view slot 3. The count of 4 in
     * the public constructor covers these plus the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.category_view, 3);
    }

    public FragmentLabelHomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLabelHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as a plain View, so the header can be any view type. Slot 3 must be a
        // PrintCategoryView or the cast fails.
        super(bindingComponent, root
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            , (PrintCategoryView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so bind on the same view returns it.
        setRootTag(root);
        // Comes last so the rebind it requests works on a fully built binding.
        invalidateAll();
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
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing can mark the binding dirty here.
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
}
