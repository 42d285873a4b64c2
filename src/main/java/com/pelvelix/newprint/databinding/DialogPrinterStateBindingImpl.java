package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;

/**
 * No variables or observed fields are bound here. Views are mapped only by id, so the dirty flag
 * just records whether a rebind was requested.
 */
public class DialogPrinterStateBindingImpl extends DialogPrinterStateBinding  {

    /**
     * Maps view ids to slots 1 to 5 of the bindings array. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
    }

    public DialogPrinterStateBindingImpl(View root, ImageView firstImage, ImageView secondImage, TextView firstText,
            TextView secondText, DataBindingComponent bindingComponent, StyleTextView styleText) {
        super(root, firstImage, secondImage, firstText, secondText, bindingComponent, styleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so the queued pass finds a
                // pending binding.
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

    /**
     * There are no expressions to evaluate. Clearing the flag is the whole pass, after which
     * hasPendingBindings returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
