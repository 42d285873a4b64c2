/*
 * Ties the three-slider tattoo adjust dialog layout to its views: the constructor maps the
 * inflated tree into a 13-slot array, hands the slots to the parent class, and links the three
 * included item bindings as children. Four dirty bits share one lock; bits 0x1, 0x2 and 0x4 are
 * raised by the children's change callbacks, and 0x8 is the full-refresh bit set by invalidateAll.
 * A rebind reads and clears the bits, sets the three item labels from string resources only when
 * 0x8 was set, and then runs each child's own pending bindings. Invalidation, pending checks and
 * lifecycle owner all fan out to the three children.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DialogTattooAdjustPropertyBindingImpl extends DialogTattooAdjustPropertyBinding {

    /**
     * Sized to the 13 slots that mapBindings fills; it records which slots hold included layouts
     * rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The three includes all live inside the view at slot 1 and reuse one item layout, so they
        // take slots 2, 3 and 4 and differ only by position.
        sIncludes.setIncludes(1,
                new String[]{"tattoo_dialog_item_image_adjust", "tattoo_dialog_item_image_adjust",
                        "tattoo_dialog_item_image_adjust"},
                new int[]{2, 3, 4},
                new int[]{R.layout.tattoo_dialog_item_image_adjust, R.layout.tattoo_dialog_item_image_adjust, R.layout.tattoo_dialog_item_image_adjust});
        // Views that have an id but no bound value go in slots 5 to 12, after the root, the
        // include container and the three includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.v_line_top, 6);
        sViewsWithIds.put(R.id.hscroll_top, 7);
        sViewsWithIds.put(R.id.hscroll_test_buttons1, 8);
        sViewsWithIds.put(R.id.cb_use_floyd, 9);
        sViewsWithIds.put(R.id.hscroll_test_buttons2, 10);
        sViewsWithIds.put(R.id.dtv_0, 11);
        sViewsWithIds.put(R.id.barrier_top, 12);
    }

    public DialogTattooAdjustPropertyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns an Object array of 13 entries, with
        // views at their slot and child bindings at slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogTattooAdjustPropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the included bindings from slots 2, 4 and 3 in that order, the LinearLayout at
        // slot 1 and the view at slot 6, which has id v_line_top.
        super(bindingComponent, root
            , (TattooDialogItemImageAdjustBinding) bindings[2]
            , (TattooDialogItemImageAdjustBinding) bindings[4]
            , (TattooDialogItemImageAdjustBinding) bindings[3]
            , (LinearLayout) bindings[1]
            , (View) bindings[6]
            );
        // Makes each included binding defer its rebinds to this one, so one executeBindings pass
        // covers all four.
        setContainedBinding(this.first);
        setContainedBinding(this.second);
        setContainedBinding(this.third);
        this.root.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs after the children are linked, because invalidateAll also invalidates them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by the single
                // full-refresh bit.
                mDirtyFlags = 0x8L;
        }
        first.invalidateAll();
        third.invalidateAll();
        second.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each child, returning on the first that still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (first.hasPendingBindings()) {
            return true;
        }
        if (third.hasPendingBindings()) {
            return true;
        }
        if (second.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored and every id reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        first.setLifecycleOwner(lifecycleOwner);
        third.setLifecycleOwner(lifecycleOwner);
        second.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first include, 1 the third and 2 the second, matching the bit order
        // in the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstAdjustBinding(fieldId);
            case 1 :
                return onChangeThirdAdjustBinding(fieldId);
            case 2 :
                // Only fieldId 0 raises the bit; any other field id returns false and asks for no
                // rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeFirstAdjustBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdAdjustBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction dirtyFlags is 0x8, so all three labels are set; if
        // only the first child changed, dirtyFlags is 0x1 and the labels are left alone.
        if ((dirtyFlags & 0x8L) != 0) {
            this.first.setText(getRoot().getResources().getString(R.string.label_tv_contrast));
            this.second.setText(getRoot().getResources().getString(R.string.tattoo_adjust_sharpen));
            this.third.setText(getRoot().getResources().getString(R.string.label_tv_saturation));
        }
        // Children are bound after their labels are set so the new text is applied in the same
        // pass.
        executeBindingsOn(first);
        executeBindingsOn(third);
        executeBindingsOn(second);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): first
        flag 1 (0x2L): third
        flag 2 (0x4L): second
        flag 3 (0x8L): null
    flag mapping end*/
}
