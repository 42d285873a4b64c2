/*
 * Binds the font-size change preview layout, which has no bound values. Its static create method
 * maps four slots, picks the seek bar from slot 3 and the container from slot 0, and then sets up
 * tags and dirty state. The public constructor only stores the views, so the root tag and the
 * first invalidation happen only through create.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.AutoSeekBar;
import androidx.databinding.ViewDataBinding;

public class ErrorPreviewChangeFontSizeBindingImpl extends ErrorPreviewChangeFontSizeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.asb_font_size, 3);
    }
    /**
     * Starts at 0 when built through the constructor alone; create sets it before use.
     */
    public long mDirtyFlags;

    /**
     * Does not map views, tag the root or invalidate, so on its own the binding reports no pending
     * work.
     */
    public ErrorPreviewChangeFontSizeBindingImpl(DataBindingComponent bindingComponent,
        View root, AutoSeekBar seekBar, ConstraintLayout container) {
        super(bindingComponent, root, seekBar, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    /**
     * Builds the binding for an inflated layout/error_preview_change_font_size root
     * whose tag the mapper has checked.
     */
    public static ErrorPreviewChangeFontSizeBindingImpl create(DataBindingComponent component, View view) {
        // Four slots: the root at 0 and the ids iv_top_bg, iv_arrow and asb_font_size at 1 to 3.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            ErrorPreviewChangeFontSizeBindingImpl.sViewsWithIds);
        // The seek bar is slot 3 and the container is the root view itself at slot 0.
        ErrorPreviewChangeFontSizeBindingImpl binding = new ErrorPreviewChangeFontSizeBindingImpl(component,
            view, (AutoSeekBar) bindings[3], (ConstraintLayout) bindings[0]);
        // All bits set, matching the start state of the other bindings; invalidateAll then narrows
        // it to 0x1.
        binding.mDirtyFlags = -1L;
        // Clears the plain tag that mapBindings read on the root, before setRootTag stores the
        // binding on that view.
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
