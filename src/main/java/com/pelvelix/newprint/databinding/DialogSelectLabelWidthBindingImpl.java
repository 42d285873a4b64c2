/*
 * Binds the label-width dialog, which has no variables and no fields on its superclass. Instead of
 * a static create, the public constructor maps the view tree and hands the array to a private
 * constructor. The private constructor clears the root's layout tag, stores this binding on the
 * root and requests the first rebind. After that, the single dirty bit is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSelectLabelWidthBindingImpl extends DialogSelectLabelWidthBinding  {

    /**
     * Four ids fill slots 1 to 4, and slot 0 is the root, so five entries are mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.wheel_view, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public DialogSelectLabelWidthBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The slot array is built inside the argument list because Java allows no statement before
        // this().
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Field initializers, including the all-ones mDirtyFlags, run right after super returns.
     * invalidateAll below therefore still leaves the flag at 0x1.
     */
    private DialogSelectLabelWidthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
}
