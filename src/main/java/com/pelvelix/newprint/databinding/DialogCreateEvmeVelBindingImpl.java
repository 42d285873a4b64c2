/*
 * Concrete binding for dialog_create_tiny_label, a dialog whose two included card layouts are
 * bound as child bindings. create maps the tree with both an include table and an id table, wires
 * the children as contained bindings and requests a first full rebind. executeBindings fills both
 * cards with icons, badge icons and strings only when the full-rebind bit 0x4 is set. On every
 * pass it then lets each child run its own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach both children, so the dialog and its cards are handled together.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

public class DialogCreateEvmeVelBindingImpl extends DialogCreateEvmeVelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids of the layout mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0, the two includes at 1 and 2, and the three id-mapped
        // views at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under the root (index 0) and use the same card layout, which
        // is why both slots are cast to one binding class in create.
        sIncludes.setIncludes(0, 
            new String[] {"layout_tiny_label_create_type", "layout_tiny_label_create_type"},
            new int[] {1, 2},
            new int[] {com.pelvelix.newprint.R.layout.layout_tiny_label_create_type,
                com.pelvelix.newprint.R.layout.layout_tiny_label_create_type});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogCreateEvmeVelBindingImpl(DataBindingComponent bindingComponent, View root, ImageView cancelIcon,
            LayoutEvmeVelCreateTypeBinding firstTypeLayout, LayoutEvmeVelCreateTypeBinding secondTypeLayout,
            StyleTextView titleText) {
        super(bindingComponent, root, cancelIcon, firstTypeLayout, secondTypeLayout, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit that executeBindings checks before filling the cards;
                // it replaces any pending 0x1 or 0x2 bits.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so each card has its own pending rebind in addition to
        // the parent's.
        firstTypeLayout.invalidateAll();
        secondTypeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when the parent has nothing pending; a pending card still
        // makes the whole dialog report pending.
        if (firstTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (secondTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding keeps both children's observation tied to the same lifecycle owner as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        firstTypeLayout.setLifecycleOwner(lifecycleOwner);
        secondTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to onChangeFirstTypeLayout, which sets bit 0x1, and id 1 is handled
        // inline by setting 0x2. Any other local id returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstTypeLayout(fieldId);
            case 1 :
                // field id 0 means every property of the included binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeFirstTypeLayout(int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass are
            // kept for the next one instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after create the flags are 0x4 and this block runs. A later change
        // reported for the first card alone leaves only 0x1, so the block is skipped and just the
        // child passes below run.
        if ((dirtyFlags & 0x4L) != 0) {
            firstTypeLayout.setChecked(Boolean.TRUE);
            // Drawables and strings are resolved from the root view's context and resources at
            // bind time, so they follow that context's configuration.
            firstTypeLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.tiny_label_gap_paper));
            firstTypeLayout.setBadgeIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.tiny_label_gap_paper_line));
            firstTypeLayout.setTitle(getRoot().getResources().getString(R.string.history_name_tiny_label));
            firstTypeLayout.setSubtitle(getRoot().getResources().getString(R.string.label_clayout_device));
            secondTypeLayout.setChecked(Boolean.FALSE);
            secondTypeLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.tiny_label_continous_paper));
            secondTypeLayout.setBadgeIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.tiny_label_continous_paper_line));
            secondTypeLayout.setTitle(getRoot().getResources().getString(R.string.label_cl_style1));
            secondTypeLayout.setSubtitle(getRoot().getResources().getString(R.string.label_content_text));
        }
        // These run on every pass, whatever the bits, so pending work inside either card is
        // flushed along with the parent.
        executeBindingsOn(firstTypeLayout);
        executeBindingsOn(secondTypeLayout);
    }

    // bit 0x1: first included layout changed, bit 0x2: second included layout changed, bit 0x4: full rebind
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_create_tiny_label root
     * whose tag the mapper has checked.
     */
    public static DialogCreateEvmeVelBindingImpl create(DataBindingComponent component, View view) {
        // Passing the includes table makes mapBindings put the included layouts' bindings into
        // os[1] and os[2] instead of plain views, which is why those slots are cast to
        // LayoutEvmeVelCreateTypeBinding.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, DialogCreateEvmeVelBindingImpl.sIncludes,
            DialogCreateEvmeVelBindingImpl.sViewsWithIds);
        // Slot 4 (iv_close) becomes the ImageView argument, and slot 5 (tv_confirm) becomes the
        // StyleTextView argument.
        ImageView view1 = (ImageView) os[4];
        LayoutEvmeVelCreateTypeBinding binding = (LayoutEvmeVelCreateTypeBinding) os[1];
        LayoutEvmeVelCreateTypeBinding binding1 = (LayoutEvmeVelCreateTypeBinding) os[2];
        StyleTextView view2 = (StyleTextView) os[5];
        TextView view3 = (TextView) os[3];
        DialogCreateEvmeVelBindingImpl impl = new DialogCreateEvmeVelBindingImpl(component, view, view1,
            binding, binding1, view2);
        // All bits are set here until invalidateAll below replaces them with 0x4.
        impl.mDirtyFlags = -1L;
        // This links each child to this parent, so a rebind requested by a card is routed through
        // the parent.
        impl.setContainedBinding(impl.firstTypeLayout);
        impl.setContainedBinding(impl.secondTypeLayout);
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
