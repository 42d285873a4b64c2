/*
 * Concrete align binding. The public constructor maps the root into a four-slot array and hands it
 * to the private constructor. That constructor casts slots into the three check fields, clears the
 * root tag, registers the binding on the root and queues a first rebind. Dirty state lives in
 * mDirtyFlags under the lock on this, and executeBindings only resets it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.themeview.DrawableCheckThemeView;

public class CommonLayoutPrintParamAlignBindingImpl extends CommonLayoutPrintParamAlignBinding  {

    /**
     * Sets slots 1 to 3. The private constructor picks each field by slot number, so renumbering
     * an entry changes which view that field holds.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left, 1);
        sViewsWithIds.put(R.id.tv_center, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }

    /**
     * Starts at -1 and becomes 1 once invalidateAll runs at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public CommonLayoutPrintParamAlignBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root at 0 plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamAlignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (DrawableCheckThemeView) bindings[2]
            , (DrawableCheckThemeView) bindings[1]
            , (DrawableCheckThemeView) bindings[3]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view. invalidateAll comes after it, so the first
        // rebind is queued only once the binding is attached.
        setRootTag(root);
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
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
}
