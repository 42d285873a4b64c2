/*
 * Binds the label-length dialog, whose two included layouts are bound as nested bindings auto and
 * lock. create maps the tree with an include table so slots 1 and 2 return as binding objects,
 * then marks them as contained and schedules a first pass. A full rebind (bit 0x4) pushes starting
 * values into both nested bindings, and every pass then runs their own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to both nested bindings so the three act
 * as one unit.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DialogSelectLabelLengthBindingImpl extends DialogSelectLabelLengthBinding  {

    /**
     * Sized for all six slots. Only slot 0, the root, owns includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    // dirty flags: 0x1 auto changed, 0x2 lock changed, 0x4 full rebind
    public long mDirtyFlags;

    static {
        // For parent slot 0, the three parallel arrays list the layout names, their target slots 1
        // and 2, and their layout ids. The arrays must stay aligned and the same length.
        sIncludes.setIncludes(0, 
            new String[] {"tiny_label_continuous_length_auto", "tiny_label_continuous_length_lock"},
            new int[] {1, 2},
            new int[] {R.layout.tiny_label_continuous_length_auto, R.layout.tiny_label_continuous_length_lock});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 3 to 5, after the two include slots.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogSelectLabelLengthBindingImpl(DataBindingComponent bindingComponent, View root,
            EvmeVelContinuousLengthAutoBinding auto, EvmeVelContinuousLengthLockBinding lock,
            ImageView more, StyleTextView tvTitle) {
        super(bindingComponent, root, auto, lock, more, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit that executeBindings tests before resetting the
                // nested values. The nested bindings are invalidated too, so their own flags are
                // set.
                mDirtyFlags = 0x4L;
        }
        auto.invalidateAll();
        lock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside auto or lock still reports true here.
        if (auto.hasPendingBindings()) {
            return true;
        }
        if (lock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both nested bindings get the same owner as this dialog.
        super.setLifecycleOwner(lifecycleOwner);
        auto.setLifecycleOwner(lifecycleOwner);
        lock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is auto and 1 is lock. Only fieldId 0, meaning the whole object changed, sets
        // a bit; other field ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAuto(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // A lock change sets 0x2. executeBindings has no branch for it, but
                            // the bit keeps hasPendingBindings true until the next pass.
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Same rule as the lock branch but sets 0x1. Returning true tells the library to schedule a
     * rebind.
     */
    public final boolean onChangeAuto(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change flagged while views update
        // lands in the fresh mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind resets the nested bindings. For example, 0x4 from invalidateAll turns
        // auto on and lock off, while 0x1 or 0x2 alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
                this.auto.setAuto(true);
                this.lock.setLocked(false);
        }
        // Runs on every pass, so the nested bindings apply their own pending changes even when
        // this binding's flags were zero.
        ViewDataBinding.executeBindingsOn(auto);
        ViewDataBinding.executeBindingsOn(lock);
    }

    /**
     * Builds the binding for an inflated layout/dialog_select_label_length root
     * whose tag the mapper has checked.
     */
    public static DialogSelectLabelLengthBindingImpl create(DataBindingComponent component, View view) {
        // Because sIncludes is passed, slots 1 and 2 come back as binding objects rather than
        // views.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, DialogSelectLabelLengthBindingImpl.sIncludes,
            DialogSelectLabelLengthBindingImpl.sViewsWithIds);
        EvmeVelContinuousLengthAutoBinding binding = (EvmeVelContinuousLengthAutoBinding) os[1];
        EvmeVelContinuousLengthLockBinding binding1 = (EvmeVelContinuousLengthLockBinding) os[2];
        ImageView view1 = (ImageView) os[4];
        StyleTextView view2 = (StyleTextView) os[5];
        StyleTextView view3 = (StyleTextView) os[3];
        // more gets iv_close (slot 4) and tvTitle gets tv_confirm (slot 5).
        DialogSelectLabelLengthBindingImpl impl = new DialogSelectLabelLengthBindingImpl(component, view,
            binding, binding1, view1, view2);
        impl.mDirtyFlags = -1L;
        // Marks the nested bindings as contained, so their rebinds go through this parent instead
        // of being scheduled on their own.
        impl.setContainedBinding(impl.auto);
        impl.setContainedBinding(impl.lock);
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Replaces the all-ones value with 0x4, so the first executeBindings applies the auto-on,
        // lock-off defaults.
        impl.invalidateAll();
        return impl;
    }
}
