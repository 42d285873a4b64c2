/*
 * Binds the time template fragment layout. mapBindings fills 6 slots: the root, two
 * DrawableTextView buttons, a RecyclerView and two TextViews. The private constructor passes slots
 * 1 to 5 to the base in that order, clears the root tag, stores the binding on the root and calls
 * invalidateAll. hasPendingBindings stays true until executeBindings clears the flags.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

/**
 * The binding of layout/fragment_time_template, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class FragmentTimeTemplateBindingImpl extends FragmentTimeTemplateBinding {

    /**
     * Slots run from 1 to 5, with 0 reserved for the root, which is why the public constructor
     * asks mapBindings for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bt_print, 1);
        sViewsWithIds.put(R.id.bt_temp, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv_p, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
    }

    public FragmentTimeTemplateBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The filled array has to exist before the super call, so it is built here and passed to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTimeTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. For example, slot 3 (R.id.rv) must be
        // a RecyclerView or construction fails.
        super(bindingComponent, root
            , (DrawableTextView) bindings[1]
            , (DrawableTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Called after the views and tag are set, so the first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 0 regardless of the earlier value.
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
            // Clearing the flags is the whole pass, because no variables are bound.
            mDirtyFlags = 0;
        }
    }

    // All bits set until invalidateAll, so a binding is never taken for bound before its first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
