/*
 * Concrete binding for item_mistake_label2, built through the static create method rather than a
 * view-only constructor. create maps two slots, passes the root and slot 1 to the public
 * constructor, and then prepares the instance. The dirty-flag field here starts at 0, so create
 * sets it before the usual invalidate; after that, rebinds clear the flag and touch no views.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMistakeLabel2BindingImpl extends ItemMistakeLabel2Binding {

    /**
     * One id, tv_content, at slot 1; the view found there becomes tvSub.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    /**
     * Only stores the views: unlike create, it does not clear the root tag, register the binding
     * or schedule a rebind, so a caller using it directly gets a binding without those steps.
     */
    public ItemMistakeLabel2BindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layoutRoot,
            TextView tvSub) {
        super(bindingComponent, root, layoutRoot, tvSub);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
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
     * Builds the binding for an inflated layout/item_mistake_label2 root
     * whose tag the mapper has checked.
     */
    public static ItemMistakeLabel2BindingImpl create(DataBindingComponent component, View view) {
        // Size 2: the root at slot 0 and tv_content at slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
            ItemMistakeLabel2BindingImpl.sViewsWithIds);
        // The casts require a ConstraintLayout root and a TextView with id tv_content; any other
        // class throws ClassCastException.
        ItemMistakeLabel2BindingImpl binding = new ItemMistakeLabel2BindingImpl(component, view,
            (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Marks every bit dirty first; invalidateAll below then narrows the word to 1, so the
        // state after create is 1.
        binding.mDirtyFlags = -1L;
        // Removes the layout tag that the mapper checked, before the binding itself is stored on
        // the root.
        binding.layoutRoot.setTag(null);
        binding.setRootTag(view);
        // Posts the first rebind; until it runs, hasPendingBindings returns true.
        binding.invalidateAll();
        return binding;
    }
}
